/*
 * Delays a service-order recording start while the onesdk recorder is busy, behind a remote toggle
 * that defaults to off. When it intercepts, voiceCollectIntercept returns true and adds a finish
 * callback that calls AudioRecordServingCacheManager.startRecord with the same tag. A tracking
 * event is sent at the wait and again at the resume.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceManager
import com.didi.security.onesdk.OneSdkAudioManager

object VoiceCollectCheckManager {

    private fun getVoiceCollectCheckApolloToggles(): Boolean =
        ApolloManager.getInstance().getToggle("hhdriver_voice_collect_check_logic_control", false).allow()

    /**
     * 服务单未录音而 onesdk 正在录音时，拦截本次录音启动
     * @param type 拦截的录音触发途径
     *
     * @return true 拦截录音逻辑，等待onesdk结束录音后再启动录音；false -> 不拦截录音，按原流程走
     */
    fun voiceCollectIntercept(@AudioRecordServingStartType type: String): Boolean {
        // A missing toggle reads as false, so by default nothing is intercepted.
        if (!getVoiceCollectCheckApolloToggles()) return false
        // It intercepts only if the service recorder is idle and onesdk is recording; in any other
        // case the caller goes on at once.
        if (!AudioRecordServiceManager.getInstance().isRecording() && OneSdkAudioManager.isRecording()) {
            AudioRecorderInitHelper.log("AudioRecordServingCacheManager -> serving not recording && onesdk audio is recording, startRecord delay： $type，wait onesdk audio finish, then start record")
            trackEvent(isFinished = 0)
            OneSdkAudioManager.addFinishCallback {
                // onesdk 录音结束后再启动本次录音
                AudioRecorderInitHelper.log("AudioRecordServingCacheManager -> onesdk audio finished, ready start record")
                trackEvent(isFinished = 1)
                AudioRecordServingCacheManager.startRecord(type)
            }
            return true
        }
        return false
    }

    private fun trackEvent(isFinished: Int) {
        // voice_collect_status reads onesdk state at send time, so the wait event always reports
        // 1.
        val omegaMap = hashMapOf<String, Any>(
            "voice_collect_finished" to isFinished,
            "voice_collect_status" to if (OneSdkAudioManager.isRecording()) 1 else 0,
        )
        OmegaTracker.getInstance().trackEvent("tech_voice_collect_check", omegaMap)
    }
}
