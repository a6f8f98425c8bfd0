/*
 * Reads device state as int flags for reporting: Wi-Fi, Bluetooth and location switches, location
 * permissions, and a Bluetooth bond string. The Wi-Fi and Bluetooth readers return 1 for on, 0 for
 * off, and 2 when unavailable.
 */
package com.didi.sdk.business.core.safety.collect.util

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.LocationManagerUtil
import com.peltelin.driver.app.AppHolder
import com.peltelin.driver.util.SystemServiceUtil

object ReportStatustUtil {

    fun getWifiToggleStatus(): Int {
        // A null or non-WifiManager service returns 2, kept apart from off.
        val wifiManager = SystemServiceUtil.getSystemService(AppHolder.getApplication().applicationContext, Context.WIFI_SERVICE) as? WifiManager
                ?: return 2
        return if (wifiManager.isWifiEnabled) 1 else 0
    }

    fun getLocateToggleStatus(): Int {
        // Any switch state other than 0 counts as on.
        return if (LocationManagerUtil.getInstance().locationSwitchState == 0) 0 else 1
    }

    fun getBluetoothToggleStatus(): Int {
        // getDefaultAdapter returns null on devices without Bluetooth, giving 2.
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return 2
        return if (adapter.isEnabled) 1 else 0
    }

    fun getLocatePermsGrantStatus(): Int {
        val fineLocation = ContextCompat.checkSelfPermission(
                AppHolder.getApplication(),
                Manifest.permission.ACCESS_FINE_LOCATION)
        val coarseLocation = ContextCompat.checkSelfPermission(
                AppHolder.getApplication(),
                Manifest.permission.ACCESS_COARSE_LOCATION)
        // A bitwise and of two 0/1 flags: fine granted with coarse denied gives 1 and 0 = 0.
        return (if (fineLocation == PackageManager.PERMISSION_GRANTED) 1 else 0) and
                (if (coarseLocation == PackageManager.PERMISSION_GRANTED) 1 else 0)
    }

    fun getBluetoothBondState(bondStateSystem: String? = null): Int {
        // Only the exact string "bonded" gives 1; null and every other string give 0.
        return when (bondStateSystem) {
            "bonded" -> 1
            "unbonded" -> 0
            else -> 0
        }
    }

}
