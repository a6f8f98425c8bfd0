package com.didiglobal.teemo

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.telephony.TelephonyManager
import com.peltelin.driver.util.SystemServiceUtil

/**
 * Watches the active network: its type (WIFI, 5G/4G/3G/2G or CELLULAR, UNKNOWN), carrier, VPN and
 * proxy; each change in type or carrier goes to the callback as a NetEvent.
 */
object NetStateMonitor {

    private var context: Context? = null
    private var lastType = Teemo.TYPE_NONE
    private var lastCarrier = ""

    fun init(ctx: Context, cb: (Teemo.NetEvent) -> Unit) {
        context = ctx.applicationContext
        // The baseline is read at init, so the first callback reports only a real change.
        lastType = netType()
        lastCarrier = carrierName()
        // Without the connectivity service no changes are ever reported, though the baseline is
        // set.
        val cm = connectivity() ?: return
        // The callbacks only trigger a re-read; the active network is queried again, and their
        // network argument is not used.
        cm.registerNetworkCallback(NetworkRequest.Builder().build(), object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = changed(cb)
            override fun onLost(network: Network) = changed(cb)
            override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) = changed(cb)
        })
    }

    /**
     * Synchronized, so lastType and lastCarrier change as a pair.
     */
    @Synchronized
    private fun changed(cb: (Teemo.NetEvent) -> Unit) {
        val type = netType()
        val carrier = carrierName()
        // Repeated callbacks with the same type and carrier are dropped.
        if (type == lastType && carrier == lastCarrier) return
        val event = Teemo.NetEvent().apply {
            // Old values are taken before they are overwritten below.
            oldType = lastType; newType = type; oldCarrier = lastCarrier; newCarrier = carrier
            vpn = vpn(); httpProxy = httpProxy(); mobileSignalLevel = mobileSignalLevel()
        }
        lastType = type
        lastCarrier = carrier
        // The callback runs while this object's lock is held.
        cb(event)
    }

    private fun connectivity() =
        context?.let { SystemServiceUtil.getSystemService(it, Context.CONNECTIVITY_SERVICE) as? ConnectivityManager }

    private fun telephony() =
        context?.let { SystemServiceUtil.getSystemService(it, Context.TELEPHONY_SERVICE) as? TelephonyManager }

    @Suppress("DEPRECATION")
    fun netType(): String {
        // No active network, or one still connecting, counts as NONE.
        val info: NetworkInfo = connectivity()?.activeNetworkInfo ?: return Teemo.TYPE_NONE
        if (!info.isConnected) return Teemo.TYPE_NONE
        // Types other than Wi-Fi and mobile, such as Ethernet, give NONE.
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> Teemo.TYPE_WIFI
            // Subtypes not listed, such as HSUPA or EVDO_A, give CELLULAR rather than 3G.
            ConnectivityManager.TYPE_MOBILE -> when (info.subtype) {
                TelephonyManager.NETWORK_TYPE_NR -> Teemo.TYPE_5G
                TelephonyManager.NETWORK_TYPE_LTE -> Teemo.TYPE_4G
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_EVDO_0 -> Teemo.TYPE_3G
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA -> Teemo.TYPE_2G
                else -> Teemo.TYPE_CELLULAR
            }
            else -> Teemo.TYPE_NONE
        }
    }

    /**
     * Empty when there is no telephony service.
     */
    fun carrierName(): String = telephony()?.networkOperatorName ?: ""

    fun httpProxy(): String {
        // No system proxy gives ""; a host with no port set reads "host:80".
        val host = System.getProperty("http.proxyHost") ?: return ""
        return "$host:${System.getProperty("http.proxyPort") ?: "80"}"
    }

    fun vpn(): String {
        val cm = connectivity() ?: return ""
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return ""
        // "1" or "0"; "" when the network or its capabilities are unknown.
        return if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) "1" else "0"
    }

    /**
     * The level runs from 0 to 4; it is -1 without telephony or signal info.
     */
    fun mobileSignalLevel(): Int = telephony()?.signalStrength?.level ?: -1
}
