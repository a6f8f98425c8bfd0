/*
 * Decides whether a message-center voice broadcast is blocked; true means blocked. When off duty,
 * a message is blocked unless emergencyType is true. After both early checks, playback is allowed
 * only if listen mode is on or TTS is enabled. So an emergency while off duty, with both turned
 * off, is still blocked.
 */
package com.peltelin.driver.message

import com.peltelin.driver.app.AppHolder
import com.didi.sdk.business.api.serving.ServingProvider
import com.didi.sdk.business.core.carstatus.api.CarStatusProvider
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider
import com.didi.sdk.tools.utils.audio.AudioUtil

class TTSInterceptor : MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor() {
    override fun isIntercepted(emergencyType: Boolean): Boolean {
        val ctx =
            AppHolder.getApplication()
        //静音模式不播
        if (AudioUtil.isSilentMode(ctx)) {
            // Silent mode blocks emergency messages too, because this check runs before
            // emergencyType is looked at.
            return true
        }
        // 下车不播，紧急情况可播
        if (ServingProvider.getInstance()
                .isOffDuty() && !emergencyType
        ) {
            //拦截
            return true
        }

        //listenMode 播不播语音有区别
        return (!(CarStatusProvider.getInstance()
            .isListenMode() || AudioUtil.isTtsEnabled(ctx)))
    }
}
