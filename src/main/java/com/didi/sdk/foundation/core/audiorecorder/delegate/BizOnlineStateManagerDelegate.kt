package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager

class BizOnlineStateManagerDelegate(private val provider: () -> BizOnlineStateManager?) : BizOnlineStateManager {

    /**
     * Reports offline when no manager is supplied. MicPermissionChecker then shows no hint card.
     */
    override fun isOnline(): Boolean = provider()?.isOnline() ?: false

    override fun registerOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {
        // A registration made while no manager exists is dropped, not deferred.
        provider()?.registerOnlineStateChangedListener(listener)
    }

    override fun unregisterOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {
        provider()?.unregisterOnlineStateChangedListener(listener)
    }
}
