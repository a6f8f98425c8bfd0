package com.peltelin.driver.util

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Vibrator
import com.peltelin.driver.app.AppHolder

/**
 * Alerts the driver that a new passenger was found: a short tone and a vibration.
 */
object AlertUtil {

    @JvmStatic
    fun alert() {
        val app = AppHolder.getApplication()
        // The 500 ms tone matches the 500 ms vibration.
        ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME)
            .startTone(ToneGenerator.TONE_PROP_BEEP2, 500)
        // The service may be missing, or the device may have no vibrator; it vibrates only when
        // both checks pass.
        val vibrator = SystemServiceUtil.getSystemService(app, Context.VIBRATOR_SERVICE) as? Vibrator
        if (vibrator?.hasVibrator() == true) {
            vibrator.vibrate(500L)
        }
    }
}
