package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelResponse
import kotlinx.coroutines.launch

/**
 * The choose-order page of one published travel: its orders, whether the last load failed, and
 * what cancelling the travel would mean.
 */
class SFCChooseOrderViewModel : ViewModel() {
    val hasError = MutableLiveData<Boolean>()
    val chooseOrderData = MutableLiveData<SFCChooseOrderResponse.Data?>()
    val preCancelTravelInfo = MutableLiveData<SFCPreCancelTravelResponse?>()

    fun loadChooseOrderPage(travelId: String) {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared. Nothing guards
        // repeated calls; each starts its own load.
        viewModelScope.launch { SfcChooseOrderPageLambda(travelId, this@SFCChooseOrderViewModel).invoke() }
    }

    fun loadPreCancelTravelInfo(travelId: String) {
        // Same scope rule as the page load: cancelled with the ViewModel, and each call starts its
        // own request.
        viewModelScope.launch { PreCancelTravelInfoLambda(travelId, this@SFCChooseOrderViewModel).invoke() }
    }

    /**
     * The message goes to the toast service as given, including null.
     */
    fun showErrorMessage(msg: String?) {
        ToastService.getInstance().showToast(msg)
    }
}
