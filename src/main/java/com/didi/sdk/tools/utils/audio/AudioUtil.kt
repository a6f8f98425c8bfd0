package com.didi.sdk.tools.utils.audio

import android.content.Context
import android.media.AudioManager
import com.peltelin.driver.util.SystemServiceUtil

/**
 * Sound state of the device, as it bears on spoken messages.
 */
object AudioUtil {

    /**
     * True when the ringer is set to silent or vibrate.
     */
    @JvmStatic
    fun isSilentMode(context: Context): Boolean {
        val am = audioManager(context) ?: return false
        return am.ringerMode != AudioManager.RINGER_MODE_NORMAL
    }

    /**
     * True when speech can be heard: the media stream, which plays it, is not at zero volume.
     */
    @JvmStatic
    fun isTtsEnabled(context: Context): Boolean {
        val am = audioManager(context) ?: return false
        return am.getStreamVolume(AudioManager.STREAM_MUSIC) > 0
    }

    private fun audioManager(context: Context) =
        SystemServiceUtil.getSystemService(context, Context.AUDIO_SERVICE) as? AudioManager
}
