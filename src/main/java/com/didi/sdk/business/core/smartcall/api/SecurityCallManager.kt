package com.didi.sdk.business.core.smartcall.api

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.telephony.TelephonyManager
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.peltelin.driver.app.AppHolder

/**
 * Places the security calls the server asks for, one at a time.
 */
class SecurityCallManager private constructor() {

    /**
     * Volatile, so isCalling sees the latest value from any thread without taking the lock.
     */
    @Volatile
    private var calling = false

    /** Ends the flag once the phone, seen in the placed call, is idle again. */
    private val callEndReceiver = object : BroadcastReceiver() {
        var seen = false

        override fun onReceive(context: Context?, intent: Intent) {
            // Any non-idle state marks the call as seen. An idle state before that is ignored, so
            // the flag only clears after a ring or off-hook.
            if (intent.getStringExtra(TelephonyManager.EXTRA_STATE) != TelephonyManager.EXTRA_STATE_IDLE) seen = true
            else if (seen) setCalling(false)
        }
    }

    fun isCalling(): Boolean = calling

    /** The flag holds from setCalling(true) until the phone's call has ended or starting it failed. */
    @Synchronized
    fun setCalling(calling: Boolean) {
        // Setting the same value again does nothing, so the receiver is never registered twice or
        // unregistered while not registered.
        if (calling == this.calling) return
        this.calling = calling
        val app = AppHolder.getApplication()
        if (calling) {
            // Reset so that an earlier call's state cannot end the new one.
            callEndReceiver.seen = false
            app.registerReceiver(callEndReceiver, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
        } else {
            app.unregisterReceiver(callEndReceiver)
        }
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
            // Only RuntimeException is caught, e.g. no app to dial or a missing call permission
            // (SecurityException).
            setCalling(false)
        }
    }

    companion object {
        private val INSTANCE = SecurityCallManager()

        @JvmStatic
        fun getInstance(): SecurityCallManager = INSTANCE
    }
}
