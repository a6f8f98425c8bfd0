package com.didi.flp.v3

/**
 * State shared by the fused-location parts.
 */
object Utils {
    /** The last ephemeris file downloaded whole; empty while there is none. */
    @JvmField
    @Volatile
    var sLastSuccessEphemerisFilePath: String = ""
}
