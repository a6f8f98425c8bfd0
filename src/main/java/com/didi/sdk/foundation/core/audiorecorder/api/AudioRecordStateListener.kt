package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Start and resume, pause and stop each arrive as separate events.
 */
interface AudioRecordStateListener {
    fun onAudioRecordStart()
    fun onAudioRecordResume()
    fun onAudioRecordPause()
    fun onAudioRecordStop()
}
