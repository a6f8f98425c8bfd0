package com.didi.sdk.business.core.safety.collect.model

/**
 * One device report of the safety collection: the command's back params, the device's switch and
 * permission states, and what the Wi-Fi and Bluetooth scans found.
 */
data class ReportMsg(
        val backParams: String,
        val userType: Int,
        val collectType: Int,
        val wifiToggle: Int,
        val locateToggle: Int,
        val bluetoothToggle: Int,
        val locatePermsGrant: Int,
        val wifiList: List<WifiItem>,
        val btList: List<BtItem>
) {
    data class WifiItem(val ssid: String?, val bssid: String?, val level: Int)

    data class BtItem(val name: String?, val address: String?, val bondState: Int)
}
