package com.didiglobal.teemo.ipstack

/**
 * Which checks judge a network IPv6-only: its DNS servers, its own addresses, its NAT64 prefix.
 */
object Dns64Config {
    @Volatile
    var dnsServersEnabled = true

    @Volatile
    var localIpsEnabled = true

    /**
     * Overwritten by IpStackDetector with its own NAT64 flag before each DNS64 update.
     */
    @Volatile
    var nat64PrefixEnabled = true
}
