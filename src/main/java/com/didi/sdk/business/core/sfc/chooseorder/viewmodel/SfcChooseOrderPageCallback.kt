/*
 * Writes the result of the choose-order page request into SFCChooseOrderViewModel: both paths
 * dismiss the progress dialog, then set hasError and chooseOrderData, and on failure pass errmsg
 * to showErrorMessage.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.api.ProgressDialogManager
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class SfcChooseOrderPageCallback constructor(
    private val viewModel: SFCChooseOrderViewModel
) : NetRequestCallback<SFCChooseOrderResponse> {

    override fun onReceiveResponse(id: String?, result: SFCChooseOrderResponse?) {
        ProgressDialogManager.getInstance().dismiss()
        viewModel.hasError.value = false
        // A null body or any nonzero errno is treated as a failure, but hasError stays false here;
        // only onReceiveError sets it to true.
        if (result == null || result.errno != 0) {
            viewModel.chooseOrderData.value = null
            viewModel.showErrorMessage(result?.errmsg)
        } else {
            viewModel.chooseOrderData.value = result.data
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        ProgressDialogManager.getInstance().dismiss()
        viewModel.hasError.value = true
        viewModel.chooseOrderData.value = null
        viewModel.showErrorMessage(response?.errmsg)
    }
}
