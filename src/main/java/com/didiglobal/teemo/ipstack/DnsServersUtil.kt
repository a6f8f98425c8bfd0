/*
 * Judges IPv6-only from the link's DNS servers: listed well-known IPv4 resolvers and addresses
 * whose getIp text is null or empty are skipped, any other non-IPv6 server gives false, and true
 * needs at least one IPv6 server.
 */
package com.didiglobal.teemo.ipstack

import android.net.LinkProperties
import com.didi.sdk.tools.utils.NetworkUtils
import java.net.Inet6Address

object DnsServersUtil : IPv6OnlyWorker {

    private val WELL_KNOWN_DNS_SERVER = listOf(
            "114.114.114.114", "114.114.115.115",
            "8.8.8.8", "8.8.4.4",
            "119.29.29.29")

    override fun isIPv6Only(linkProperties: LinkProperties?): Boolean {
        if (linkProperties == null) {
            return false
        }
        var hasIPv6Address = false

        // Well-known DNS servers are skipped; any other non-IPv6 server means not IPv6-only
        for (inetAddress in linkProperties.dnsServers) {
            if (NetworkUtils.getIp(inetAddress).isNullOrEmpty()) {
                continue
            }
            val ip = NetworkUtils.getIp(inetAddress)!!
            if (WELL_KNOWN_DNS_SERVER.contains(ip)) {
                continue
            }
            if (inetAddress is Inet6Address) {
                hasIPv6Address = true
            } else {
                return false
            }
        }
        return hasIPv6Address
    }
}
