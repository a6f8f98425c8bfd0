/*
 * Builds and sends three passport network requests, each inside an AsyncTaskRunner task, and
 * passes the result to the caller's NetRequestCallback. dChangeTicket sends the current user's
 * token and location with a sub-company id. The ID-card check and the ticket login set
 * needLogin(false) and send the token as a parameter instead. The class keeps no state of its own.
 */
package com.didi.sdk.foundation.passport.api

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.passport.model.ChildCompanyResponse
import com.didi.sdk.foundation.passport.model.LoginResponse
import com.didi.sdk.foundation.passport.model.NCheckIdStatusResponse
import com.didi.sdk.tools.utils.AsyncTaskRunner

class LoginRelativeBiz {


    /**
     * 切换子公司登录票据
     *
     * @param companyId 子公司id
     * @param productType 产品类型
     */
    fun dChangeTicket(companyId: String?, productType: Int, callback: NetRequestCallback<ChildCompanyResponse>?) {
        // The token and location are read inside the background task, so they are taken when the
        // task runs, not when the method is called.
        AsyncTaskRunner.execute {

            val request = NetRequest.Builder()
                .token(UserInfoProvider2.getInstance().token)
                .path("dChangeTicket")
                .addParam("sub_company_id", if (companyId == null) "" else companyId)
                .addParam("product_type", productType)
                .addParam("lat", LocationProvider.getInstance().lat)
                .addParam("lng", LocationProvider.getInstance().lng)
                .build()
            // callback may be null; what send does with a null callback is up to NetRequestManager.
            NetRequestManager.getInstance().send(request, callback);
        }
    }


    /**
     * 检查证件状态
     */
    fun doCheckIdCardStatus(token: String, callback: NetRequestCallback<NCheckIdStatusResponse>?) {
        AsyncTaskRunner.execute {
            // Unlike dChangeTicket, no builder token is set, so the token travels only as the
            // "token" parameter.
            val request =
            NetRequest.Builder().path("dCheckIdCardStatus/index").needLogin(false).addParam(
                "token",
                token
            ).build();
            NetRequestManager.getInstance().send(request, callback);
        }
    }

    /**
     * 通过ticket登录
     * @param ticket 口令
     * @param idCardNo 证件号码
     */
    fun doLoginByTicket(ticket: String?, idCardNo: String?, callback: NetRequestCallback<LoginResponse>?) {
        AsyncTaskRunner.execute {
            // A null ticket or idCardNo is sent as an empty string, and city_id is read from
            // LocationProvider when the task runs.
            val request = NetRequest.Builder().path("dLogin/index").needLogin(false).addParam(
                "token",
                ticket?:""
            ).addParam("id_card_no", idCardNo?:"")
                .addParam(
                    "city_id",
                    LocationProvider.getInstance().cityId
                ).build()
            NetRequestManager.getInstance().send(request, callback)

        }
    }

    /**
     * The error code for which a web page should be shown; nothing in this class checks it.
     */
    companion object{
        /**
         * 需跳转H5页面的错误码
         */
        const val ERRNO_JUMP_WEB=2172
    }


}
