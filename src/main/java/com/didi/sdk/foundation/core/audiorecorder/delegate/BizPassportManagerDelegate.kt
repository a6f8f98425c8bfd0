package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager

class BizPassportManagerDelegate(private val provider: () -> BizPassportManager?) : BizPassportManager {

    /**
     * Logged out when no manager is supplied. The controller's prepare then calls onLogout on the
     * recorder.
     */
    override fun isLogin(): Boolean = provider()?.isLogin() ?: false

    override fun registerLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) {
        // A registration made while no manager exists is dropped, not deferred.
        provider()?.registerLoginStateChangedListener(listener)
    }

    override fun unregisterLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) {
        provider()?.unregisterLoginStateChangedListener(listener)
    }
}
