package com.didi.vdr

import com.didichuxing.apollo.sdk.Apollo

/**
 * Switches of the fusion engine: the ESKF engine (toggle loc_eskf_version) and the upload of its
 * statistics (toggle loc_vdr_upload).
 */
object VDRToggle {

    /**
     * Asked anew on each call; nothing is cached here.
     */
    @JvmStatic
    fun isEskfVersion(): Boolean = Apollo.getToggle("loc_eskf_version").allow()

    @JvmStatic
    fun isUploadEnabled(): Boolean = Apollo.getToggle("loc_vdr_upload").allow()
}
