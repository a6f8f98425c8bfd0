package com.didi.sdk.tools.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings

/**
 * Opens system settings pages.
 */
object SDKOpenTool {

    /**
     * Opens the network settings (the general settings page where there is none), carrying the
     * extras; false when neither can be opened.
     */
    @JvmStatic
    fun openNetworkSettings(context: Context, extras: Bundle?): Boolean {
        for (action in arrayOf(Settings.ACTION_WIRELESS_SETTINGS, Settings.ACTION_SETTINGS)) {
            val intent = Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            extras?.let { intent.putExtras(it) }
            try {
                context.startActivity(intent)
                return true
            } catch (e: ActivityNotFoundException) {
                // try the next page
            }
        }
        return false
    }
}
