package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * Hands the pre-cancel info of a travel to the page; a refusal or failure shows its message.
 */
class PreCancelTravelInfoCallback(
    private val viewModel: SFCChooseOrderViewModel
) : NetRequestCallback<SFCPreCancelTravelResponse> {
    override fun onReceiveResponse(id: String?, result: SFCPreCancelTravelResponse?) {
        // A null reply falls to the else branch and shows a null message.
        if (result?.errno == 0) {
            // LiveData.value may only be set on the main thread, so this callback must be
            // delivered there.
            viewModel.preCancelTravelInfo.value = result
        } else {
            viewModel.showErrorMessage(result?.errmsg)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.showErrorMessage(response?.errmsg)
    }
}
