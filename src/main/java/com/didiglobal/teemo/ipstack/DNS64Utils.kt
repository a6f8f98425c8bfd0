/*
 * Decides whether a link looks IPv6-only: the enabled DNS-server and local-address checks run in
 * that order, and the first false one stops the run before the NAT64 prefix check. Every exit
 * path, including an early return or exception, reports the finished Result.
 */
package com.didiglobal.teemo.ipstack

import android.net.LinkProperties

object DNS64Utils {
    fun update(linkProperties: LinkProperties?) {
        val result = Result()
        try {
            if (Dns64Config.dnsServersEnabled) {
                result.dnsServersResult = DnsServersUtil.isIPv6Only(linkProperties)
                if (!result.dnsServersResult) return
            }
            if (Dns64Config.localIpsEnabled) {
                result.localIpsResult = Ipv6OnlyUtil.isIPv6Only(linkProperties)
                if (!result.localIpsResult) return
            }
            Nat64PrefixUtil().also {
                result.nat64PrefixResult = it.isIPv6Only(linkProperties)
                // The prefix check runs even when disabled, so its prefix, source and errors are
                // still reported; only its verdict is cleared.
                if (!Dns64Config.nat64PrefixEnabled) {
                    result.nat64PrefixResult = false
                }
                result.nat64PrefixSource = it.source.value
                result.nat64Prefix = it.prefix
                result.appendErrorMsg(it.errorMsg)
            }
        } catch (e: Throwable) {
            result.appendErrorMsg(e.message ?: "")
        } finally {
            Dns64Tracker.report(result.finish())
        }
    }
}
