/*
 * Handles a loaded recording config by saving its id and path in RecordInfoStore, then
 * initialising the recorder service with the config and an adapter built from it and the
 * Application.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.app.Application
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceManager
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper.BizAudioRecordConfig
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper.LoadRecordConfigCallback

class LoadRecordConfigCallbackImpl(private val app: Application) : LoadRecordConfigCallback {

    override fun onSucceed(recordConfig: BizAudioRecordConfig) {
        // The store is filled before the service is initialised.
        RecordInfoStore.init(recordConfig.recordId, recordConfig.recordPath)
        AudioRecordServiceManager.getInstance()
            .init(
                recordConfig,
                AudioRecordServiceConfigImpl(recordConfig, app)
            )
    }
}
