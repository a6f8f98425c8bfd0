/*
 * Requests the choose-order page for travelId from SFCChooseOrderBiz; SfcChooseOrderPageCallback
 * then writes the outcome into the given view model.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderBiz

class SfcChooseOrderPageLambda constructor(
    private val travelId: String,
    private val viewModel: SFCChooseOrderViewModel
) {

    suspend fun invoke() {
        SFCChooseOrderBiz.getSfcChooseOrderPage(travelId, SfcChooseOrderPageCallback(viewModel))
    }

}
