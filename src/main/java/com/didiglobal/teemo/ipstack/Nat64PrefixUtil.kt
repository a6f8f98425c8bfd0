/*
 * Finds the network's NAT64 prefix and where it came from. isIPv6Only runs refresh, which tries
 * the system-reported prefix, then a DNS lookup of ipv4only.arpa, then an optional default, and
 * stops at the first one that gives a value. The prefix, source and errorMsg fields are written
 * only when a step succeeds or throws, so older values stay when a refresh finds nothing.
 */
package com.didiglobal.teemo.ipstack

import android.net.LinkProperties
import android.os.Build
import com.didiglobal.teemo.ipstack.config.IpStackConfig
import com.didi.sdk.tools.utils.NetworkUtils
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * 获取网络的 NAT64 前缀
 */
class Nat64PrefixUtil : IPv6OnlyWorker {

    companion object {
        private const val WELL_KNOWN_NAT64_PREFIX = "64:ff9b::"
        private const val WELL_KNOWN_IPV4ONLY_SERVER_HOST = "ipv4only.arpa."
        private val WELL_KNOWN_IPV4ONLY_SERVER_IP = listOf("::c000:aa", "::c000:ab")
        /**
         * This is the length of "c000:aa" and "c000:ab", so the "::" in front of them stays in the
         * prefix.
         */
        private const val WELL_KNOWN_IPV4ONLY_SERVER_IPV4_LENGTH = 7
    }

    enum class Source(val value: Int) {
        None(0), System(1), IPv4OnlyServer(2), Default(3)
    }

    var prefix: String = ""
    var source: Source = Source.None
    var errorMsg: String = ""

    override fun isIPv6Only(linkProperties: LinkProperties?): Boolean {
        refresh(linkProperties)
        // A Default prefix never counts, so this returns true only for a prefix that came from the
        // system or from DNS.
        return source != Source.None && source != Source.Default && prefix.isNotEmpty()
    }

    private fun refresh(linkProperties: LinkProperties?) {
        var prefix = ""

        // LinkProperties.getNat64Prefix exists from Android R on; a null linkProperties or prefix
        // leaves the local empty, and the code falls through to DNS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            linkProperties?.let {
                prefix = it.nat64Prefix?.address?.let { address -> NetworkUtils.getIp(address) } ?: ""
            }
        }
        if (prefix.isNotEmpty()) {
            source = Source.System
            this.prefix = prefix
            return
        }

        // This is a blocking lookup. An IPv6 answer that ends in neither known suffix, compared
        // ignoring case, gives an empty prefix.
        try {
            // 从 IPv4only 域名对应的 DNS 记录获取
            prefix = NetworkUtils.getIp(InetAddress.getAllByName(WELL_KNOWN_IPV4ONLY_SERVER_HOST)
                    .first { it is Inet6Address } as Inet6Address).let { ip ->
                        WELL_KNOWN_IPV4ONLY_SERVER_IP.firstOrNull { ipEnd ->
                            ip.endsWith(ipEnd, true)
                        }?.let {
                            // Drops the 7-character IPv4 ending of a matched address, e.g.
                            // "64:ff9b::c000:aa" gives "64:ff9b::".
                            ip.dropLast(WELL_KNOWN_IPV4ONLY_SERVER_IPV4_LENGTH)
                        } ?: ""
                    }
        } catch (e: UnknownHostException) {
            // no op
        } catch (e: NoSuchElementException) {
            // DNS 解析未得到 IPv6 地址时抛出
        } catch (e: Throwable) {
            // Only unexpected failures are recorded here, and a later success never clears the
            // message.
            errorMsg = e.message ?: ""
        }
        if (prefix.isNotEmpty()) {
            source = Source.IPv4OnlyServer
            this.prefix = prefix
            return
        }

        // 默认值
        if (IpStackConfig.isDefaultNat64PrefixEnabled()) {
            this.prefix = WELL_KNOWN_NAT64_PREFIX
            source = Source.Default
        }
    }

}
