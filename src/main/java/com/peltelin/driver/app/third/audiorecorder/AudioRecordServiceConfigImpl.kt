/*
 * Adapts the Application and a loaded BizAudioRecordConfig into the recorder SDK's service config,
 * exposing the context, the debug flag, the current top activity and the business managers.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.app.AppHolder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didichuxing.security.safecollector.AppSecurityInfo
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper.BizAudioRecordBizManagers
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper.BizAudioRecordConfig

class AudioRecordServiceConfigImpl(
    audioRecordConfig: BizAudioRecordConfig,
    private val app: Application
) : AudioRecordServiceConfig {

    /**
     * Built once per instance, so bizManagers returns the same object on every read.
     */
    private val managers = BizAudioRecordBizManagers(audioRecordConfig)

    override val appContext: Context
        get() = app

    /**
     * Evaluated on each read rather than cached.
     */
    override val isDebuggable: Boolean
        get() = AppSecurityInfo.isDebuggable(app)

    /**
     * Yields null when there is no top activity or it is not a FragmentActivity.
     */
    override val topActivity: FragmentActivity?
        get() = AppHolder.getTopActivity() as? FragmentActivity

    override val bizManagers: AudioRecordServiceConfig.AudioRecordBizManagers
        get() = managers
}
