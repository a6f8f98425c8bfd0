package com.didi.sdk.tools.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.peltelin.driver.util.SystemServiceUtil
import java.net.Inet4Address
import java.net.InetAddress

/**
 * The device's network: its kind, its address, and addresses as text.
 */
object NetworkUtils {

    const val NETWORK_NONE = "NONE"
    const val NETWORK_WIFI = "WIFI"
    const val NETWORK_MOBILE = "MOBILE"
    const val NETWORK_ETHERNET = "ETHERNET"
    const val NETWORK_OTHER = "OTHER"

    /**
     * The address as text, without an IPv6 scope ("fe80::1%wlan0" gives "fe80::1"); "" for null.
     */
    @JvmStatic
    fun getIp(address: InetAddress?): String {
        val host = address?.hostAddress ?: return ""
        return host.substringBefore('%')
    }

    /**
     * The device's address on the active network, IPv4 first; null when offline.
     */
    @JvmStatic
    fun getIp(context: Context): String? {
        val cm = connectivity(context) ?: return null
        val addresses = cm.getLinkProperties(cm.activeNetwork)?.linkAddresses?.map { it.address }
            ?.filter { !it.isLoopbackAddress && !it.isLinkLocalAddress } ?: return null
        val best = addresses.firstOrNull { it is Inet4Address } ?: addresses.firstOrNull() ?: return null
        return getIp(best)
    }

    /**
     * The kind of the active network: one of the NETWORK_ values.
     */
    @JvmStatic
    fun getNetworkType(context: Context): String {
        val cm = connectivity(context) ?: return NETWORK_NONE
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return NETWORK_NONE
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NETWORK_WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NETWORK_MOBILE
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NETWORK_ETHERNET
            else -> NETWORK_OTHER
        }
    }

    private fun connectivity(context: Context) =
        SystemServiceUtil.getSystemService(context, Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
}
