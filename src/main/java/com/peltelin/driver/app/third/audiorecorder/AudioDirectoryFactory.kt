/*
 * Returns the recorder's output directory inside the app's internal files dir, creating it on each
 * call.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.app.AppHolder
import java.io.File

/**
 * 与录音 SDK 透传的录音文件产物目录
 */
object AudioDirectoryFactory : () -> File {
    override fun invoke(): File {
        val file = File(AppHolder.getApplication().filesDir, "hh_audio_dir")
        // Creates any missing parents; the result is ignored when the directory already exists.
        file.mkdirs()
        return file
    }
}
