/*
 * Static entry points that route audio-message playback to the platform TTS service and read the
 * request base URL. Both dependencies are looked up lazily on first use. Both play methods forward
 * their arguments unchanged to the same playTts call.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider
import com.didi.sdk.business.api.UserInfoProvider2

class SpiDepsApi {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the service is fetched once, on first access,
         * rather than when the class loads.
         */
        private val ttsServiceLazy = lazy { TTService.getTtsService() }
        private val reqEnvLazy = lazy { UserInfoProvider2.getInstance() }

        private val reqEnv: UserInfoProvider2 by reqEnvLazy
        private val ttsService: TTService by ttsServiceLazy

        @JvmStatic
        fun getApiV1DriverUrl() = reqEnv.baseUrl

        @JvmStatic
        fun playTtsFromDmc(
            voiceData: ByteArray,
            @TTServiceProvider.Priority priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ): Int = ttsService.playTts(voiceData, priority, listener, msgId, extInfo)

        @JvmStatic
        fun cancelTtsTask(taskId: Int) {
            // This fetches the service directly instead of going through the cached ttsService
            // delegate.
            TTService.getTtsService().cancelTtsTask(taskId)
        }

        @JvmStatic
        fun playTtsFromTrip(voiceData: ByteArray,
                            @TTServiceProvider.Priority priority: Int,
                            listener: TTServiceProvider.Listener,
                            msgId: String,
                            extInfo: String?): Int {
            return ttsService.playTts(voiceData, priority, listener, msgId, extInfo)
        }
    }


}
