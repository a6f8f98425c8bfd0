/*
 * Asks SFCChooseOrderBiz for pre-cancel travel info on travelId, passing a
 * PreCancelTravelInfoCallback bound to the given view model.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderBiz

class PreCancelTravelInfoLambda constructor(
    private val travelId: String,
    private val viewModel: SFCChooseOrderViewModel
) {

    suspend fun invoke() {
        SFCChooseOrderBiz.getPreCancelTravelInfo(
            travelId, PreCancelTravelInfoCallback(viewModel)
        )
    }

}
