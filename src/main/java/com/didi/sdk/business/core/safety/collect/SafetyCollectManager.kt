package com.didi.sdk.business.core.safety.collect

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.net.wifi.WifiManager
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.core.safety.collect.core.upload.UploadDeviceMsgManager
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.core.safety.collect.model.type.CollectType
import com.didi.sdk.business.core.safety.collect.model.type.UserType
import com.didi.sdk.business.core.safety.collect.util.ReportStatustUtil
import com.didi.sdk.business.core.safety.collect.util.SafetyConstants
import com.didi.sdk.tools.utils.AsyncTaskRunner
import com.peltelin.driver.app.AppHolder
import com.peltelin.driver.util.SystemServiceUtil

/**
 * Runs a safety collection that the push command asks for: one Wi-Fi and one Bluetooth report,
 * each with the device's switch and permission states, uploaded to the back end.
 */
object SafetyCollectManager {

    private const val TAG = "SafetyCollect"

    @JvmStatic
    fun startCollect(backParams: String) {
        AsyncTaskRunner.execute {
            upload(CollectType.WIFI, backParams, wifiList(), emptyList())
            upload(CollectType.BLUETOOTH, backParams, emptyList(), btList())
        }
    }

    private fun upload(collectType: Int, backParams: String, wifi: List<ReportMsg.WifiItem>, bt: List<ReportMsg.BtItem>) {
        val msg = ReportMsg(backParams, UserType.DRIVER, collectType,
                ReportStatustUtil.getWifiToggleStatus(), ReportStatustUtil.getLocateToggleStatus(),
                ReportStatustUtil.getBluetoothToggleStatus(), ReportStatustUtil.getLocatePermsGrantStatus(), wifi, bt)
        UploadDeviceMsgManager.upload("collect type $collectType", msg)
    }

    private fun wifiList(): List<ReportMsg.WifiItem> = try {
        val wifi = SystemServiceUtil.getSystemService(AppHolder.getApplication(), Context.WIFI_SERVICE) as? WifiManager
        wifi?.scanResults.orEmpty().take(SafetyConstants.WIFI_COLLECT_MAX_COUNT)
                .map { ReportMsg.WifiItem(it.SSID, it.BSSID, it.level) }
    } catch (e: SecurityException) {
        BusinessLogger.getInstance().warn(TAG, "wifi scan denied: ${e.message}")
        emptyList()
    }

    @SuppressLint("MissingPermission")
    private fun btList(): List<ReportMsg.BtItem> = try {
        BluetoothAdapter.getDefaultAdapter()?.bondedDevices.orEmpty().take(SafetyConstants.BT_COLLECT_MAX_COUNT)
                .map { ReportMsg.BtItem(it.name, it.address, ReportStatustUtil.getBluetoothBondState("bonded")) }
    } catch (e: SecurityException) {
        BusinessLogger.getInstance().warn(TAG, "bluetooth denied: ${e.message}")
        emptyList()
    }
}
