/*
 * Initializes SafetyGod with a style value, a sensor snapshot that reads the current location on
 * each call, and a fixed host. It then registers a listener that sends requested URLs through the
 * app router, and sets a camera-permission label chosen by the same style.
 */
package com.peltelin.driver.app.third.safetygod

import android.content.Context
import com.didi.safety.god.SafetyGodListener
import com.didi.safety.god.SensorSnapshot
import com.didi.safety.god.api.SafetyGod
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.RouterManager
import com.peltelin.driver.R
import com.peltelin.driver.app.FeatureSwitch
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object SafetyGodInitHelper {

    private const val TAG = "SafetyGodInitHelper"

    private const val URL = "https://security.example"

    @JvmStatic
    fun init(context: Context) {
        // Style is 1 when the new-style feature switch is on and 4 otherwise; the label check
        // below compares against 1, so any other value gets the second string.
        val style: Int = if (FeatureSwitch.isNewStyle()) 1 else 4
        BusinessLogger.getInstance().log(TAG, "style is:$style")
        SafetyGod.init(context, object : SensorSnapshot {
            override fun getLatitude(): Double {
                return LocationProvider.getInstance().getLat()
            }

            override fun getLongitude(): Double {
                return LocationProvider.getInstance().getLng()
            }

            override fun getLabel(): String {
                return ""
            }
        }, URL, style)
        SafetyGod.setListener(object : SafetyGodListener {
            override fun openUrl(url: String) {
                // The listener keeps the context given to init and uses it to open every requested
                // URL.
                RouterManager.getInstance().open(context, url)
            }

            override fun onEvent(jsonObject: JSONObject) {
            }
        })
        SafetyGod.setLabel(
            if (style == 1) context.getString(R.string.kf_camera_permission_tips_window_content) else context.getString(
                R.string.hh_camera_permission_tips_window_content
            )
        )
    }
}
