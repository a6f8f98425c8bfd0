package com.didi.sdk.foundation.core.audiorecorder.api

interface AudioRecordDurationListener {
    /**
     * Receives the recording duration so far on each tick.
     */
    fun onTimeTick(duration: Int)
}
