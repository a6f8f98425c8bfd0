package com.didi.vdr

import com.didichuxing.apollo.sdk.Apollo

/**
 * Dead reckoning's settings from the remote config (toggle vdr_config).
 */
object VdrConfig {

    /** A device with too little memory runs the reduced engine. */
    @JvmStatic
    val isMinSystem: Boolean
        get() = Apollo.getToggle("vdr_config").experiment.getParam("min_system", 0) == 1

    /**
     * A missing param counts as 1, so tracking stays on; min_system defaults to 0, off.
     */
    @JvmStatic
    fun isTrackEnabled(): Boolean = Apollo.getToggle("vdr_config").experiment.getParam("track", 1) == 1
}
