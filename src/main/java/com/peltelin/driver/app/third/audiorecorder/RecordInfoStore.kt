package com.peltelin.driver.app.third.audiorecorder

/**
 * The record id and audio folder of the recording service's current config.
 */
object RecordInfoStore {

    /**
     * Volatile, so a value set by init on one thread is seen by readers on others. It stays empty
     * until init runs.
     */
    @Volatile
    var recordId: String = ""
        private set

    @Volatile
    var recordPath: String = ""
        private set

    @JvmStatic
    fun init(recordId: String, recordPath: String) {
        this.recordId = recordId
        this.recordPath = recordPath
    }
}
