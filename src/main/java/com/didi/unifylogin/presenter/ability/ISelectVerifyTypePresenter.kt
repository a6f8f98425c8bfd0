/*
 * Presenter contract that verifies with a chosen verify-types entry, or fetches and starts common
 * verification.
 */
package com.didi.unifylogin.presenter.ability

import com.didi.unifylogin.base.presenter.ILoginBasePresenter
import com.didi.unifylogin.base.net.pojo.response.GetVerifyTypesResponse

interface ISelectVerifyTypePresenter : ILoginBasePresenter {

    fun toVerify(data: GetVerifyTypesResponse.Data)

    fun getCommonVerifyTypes()

    fun toCommonVerify()

}
