/*
 * Reports whether the phone is in a call by reading TelephonyManager's call state. Ringing and
 * off-hook count as in a call. Idle and any other value do not.
 */
package com.didi.sdk.foundation.core.audiorecorder.call_state_receiver

import android.content.Context
import android.telephony.TelephonyManager
import com.didi.sdk.business.api.BusinessLogger
import com.peltelin.driver.util.SystemServiceUtil

class CallStateReceiver {

    companion object {
        private var sCurrCallState = TelephonyManager.CALL_STATE_IDLE

        fun isCalling(context: Context?): Boolean {
            val tm = context?.applicationContext?.let {
                SystemServiceUtil.getSystemService(it, Context.TELEPHONY_SERVICE)
            } as? TelephonyManager

            // This is the fallback when there is no context or service, or when reading the state
            // throws. It stays idle because nothing here reassigns it, so those cases return
            // false.
            var callState = sCurrCallState
            var inCallState = false
            if (tm != null) {
                try {
                    // This read can throw, for example a SecurityException when the phone-state
                    // permission is missing. The exception is swallowed and the fallback is kept.
                    callState = tm.callState
                    BusinessLogger.getInstance()
                        .info("CallStateReceiver -> 通话状态：$callState")
                } catch (e: Exception) {
                }
            }
            when (callState) {
                TelephonyManager.CALL_STATE_IDLE -> inCallState = false
                TelephonyManager.CALL_STATE_RINGING -> inCallState = true
                TelephonyManager.CALL_STATE_OFFHOOK -> inCallState = true
                else -> inCallState = false
            }
            return inCallState
        }
    }
}
