package com.didiglobal.teemo.ipstack

import android.net.LinkProperties
import java.net.Inet6Address

/**
 * The link's own addresses: IPv6-only when it has a global IPv6 address and no IPv4 one.
 */
object Ipv6OnlyUtil : IPv6OnlyWorker {
    override fun isIPv6Only(linkProperties: LinkProperties?): Boolean {
        // Loopback and link-local addresses are dropped, so ::1 or fe80:: alone never count. A
        // null link or no remaining address gives false.
        val addresses = linkProperties?.linkAddresses?.map { it.address }
            ?.filter { !it.isLoopbackAddress && !it.isLinkLocalAddress } ?: return false
        return addresses.isNotEmpty() && addresses.all { it is Inet6Address }
    }
}
