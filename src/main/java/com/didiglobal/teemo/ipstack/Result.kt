/*
 * Holds one detection run's check verdicts, NAT64 prefix and errors; finish combines them with the
 * Dns64Config switches into the overall verdict and a comma-separated tracking string.
 */
package com.didiglobal.teemo.ipstack

class Result {

    var dnsServersResult = false
    var localIpsResult = false
    var nat64PrefixResult = false
    var nat64Prefix = ""

    var nat64PrefixSource = 0

    var errorMsg = ""
        get() = field.takeIf { it.length >= 60 }?.substring(0, 60) ?: field

    var trackMsg = ""

    var isIPv6Only = false

    fun appendErrorMsg(msg: String) {
        errorMsg = "$errorMsg $msg"
    }

    private fun toInt(boolean: Boolean) = if (boolean) 1 else 0

    fun finish() = this.apply {
        // 每项检测结果需与其开关一致，且至少有一项检测结果为true
        isIPv6Only = (Dns64Config.dnsServersEnabled == dnsServersResult
                && Dns64Config.localIpsEnabled == localIpsResult
                && Dns64Config.nat64PrefixEnabled == nat64PrefixResult
                && (dnsServersResult || localIpsResult || nat64PrefixResult))
        trackMsg = "${toInt(isIPv6Only)},${toInt(Dns64Config.dnsServersEnabled)},${toInt(dnsServersResult)}," +
                "${toInt(Dns64Config.localIpsEnabled)},${toInt(localIpsResult)},${toInt(Dns64Config.nat64PrefixEnabled)}," +
                "${toInt(nat64PrefixResult)},${if (nat64Prefix.isNotEmpty()) nat64Prefix else "no"},$nat64PrefixSource"
    }

    companion object {
        val EMPTY = Result().finish()
    }
}
