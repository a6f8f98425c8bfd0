/*
 * A manual test helper. It turns on every IP-stack config switch and the detector's matching
 * flags, sets the well-known NAT64 prefix and mode 1, then runs one detection.
 */
package com.didiglobal.teemo.util

import com.didiglobal.teemo.ipstack.IpStackProvider

object TestUtil {

    fun testDNS64() {

        com.didiglobal.teemo.ipstack.config.IpStackConfig.setEnabled(true)
        com.didiglobal.teemo.ipstack.config.IpStackConfig.setIpv6Enabled(true)
        com.didiglobal.teemo.ipstack.config.IpStackConfig.setDns64Enabled(true)
        com.didiglobal.teemo.ipstack.config.IpStackConfig.setTimeout(10000L)
        com.didiglobal.teemo.ipstack.config.IpStackConfig.setNat64Enabled(true)

        // The config is set before the detector is created, and detect runs last, after every
        // setter.
        com.didiglobal.teemo.ipstack.detect.IpStackDetector.init(IpStackProvider())
        com.didiglobal.teemo.ipstack.detect.IpStackDetector.getInstance().setEnabled(true)
        com.didiglobal.teemo.ipstack.detect.IpStackDetector.getInstance().setIpv6Enabled(true)
        com.didiglobal.teemo.ipstack.detect.IpStackDetector.getInstance().setDns64Enabled(true)
        com.didiglobal.teemo.ipstack.detect.IpStackDetector.getInstance().setNat64Enabled(true)
        // This passes the same value as the well-known default instead of letting it be
        // discovered.
        com.didiglobal.teemo.ipstack.detect.IpStackDetector.getInstance().setNat64Prefix("64:ff9b::")
        com.didiglobal.teemo.ipstack.detect.IpStackDetector.getInstance().setMode(1)
        com.didiglobal.teemo.ipstack.detect.IpStackDetector.getInstance().detect()
    }
}
