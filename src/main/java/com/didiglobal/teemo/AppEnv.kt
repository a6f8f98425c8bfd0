package com.didiglobal.teemo

import okhttp3.Dns
import java.net.InetAddress

/**
 * The network environment the detector uses: its DNS (the system resolver by default; the app or
 * a test may set another). Lookups return a list the caller may change.
 */
object AppEnv {
    /**
     * Volatile, so a replacement set on one thread is seen by lookups on others.
     */
    @Volatile
    var dns: Dns = Dns { host -> ArrayList(InetAddress.getAllByName(host).asList()) }
}
