package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.peltelin.driver.app.AppHolder

/**
 * The app's in-process broadcast bus (LocalBroadcastManager on the application context): receivers
 * get every intent sent here with one of their actions, delivered on the main thread.
 */
object BroadcastHelper {

    private fun manager() = LocalBroadcastManager.getInstance(AppHolder.getApplication())

    /**
     * Registers the receiver for the given actions; registering it again adds the new actions.
     */
    @JvmStatic
    fun registerReceiver(receiver: BroadcastReceiver, vararg actions: String) {
        // With no actions the filter matches no intent, so the receiver gets nothing.
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        manager().registerReceiver(receiver, filter)
    }

    /**
     * Removes the receiver from all its actions.
     */
    @JvmStatic
    fun unregisterReceiver(receiver: BroadcastReceiver) {
        manager().unregisterReceiver(receiver)
    }

    /**
     * Sends an intent with the action; [fill] may add extras to it (or return another intent to send).
     */
    @JvmStatic
    @JvmOverloads
    fun sendBroadcast(action: String, fill: ((Intent) -> Intent)? = null) {
        val intent = Intent(action)
        // When fill is absent, or (from Java) returns null, the bare intent is sent.
        manager().sendBroadcast(fill?.invoke(intent) ?: intent)
    }
}
