package com.didi.sdk.business.core.smartcall.api

import android.content.Intent
import android.net.Uri
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.foundation.core.audiorecorder.call_state_receiver.CallStateReceiver
import com.peltelin.driver.app.AppHolder

/**
 * Places the security calls the server asks for, one at a time.
 */
class SecurityCallManager private constructor() {

    @Volatile
    private var calling = false

    /** Whether a placed call still goes on: the flag ends with the phone's call. */
    fun isCalling(): Boolean = calling && CallStateReceiver.isCalling(AppHolder.getApplication())

    fun setCalling(calling: Boolean) {
        this.calling = calling
    }

    /**
     * Dials the entity's protected number; a call that cannot be placed clears the calling flag.
     */
    fun startCall(entity: SecurityCallEntity) {
        val app = AppHolder.getApplication()
        try {
            app.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:" + entity.getPhoneId()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: RuntimeException) {
            BusinessLogger.getInstance().log("SecurityCallManager", "startCall failed: $e")
            calling = false
        }
    }

    companion object {
        private val INSTANCE = SecurityCallManager()

        @JvmStatic
        fun getInstance(): SecurityCallManager = INSTANCE
    }
}
