/*
 * A source-retained annotation whose companion holds three integer codes: abnormal, normal default
 * and normal listen.
 */
package com.peltelin.driver.order_serving.voiceassistant.view

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class VoiceAssistantShowType {
    companion object {
        const val SHOW_TYPE_ABNORMAL = 0x0
        const val SHOW_TYPE_NORMAL_DEFAULT = 0x1
        const val SHOW_TYPE_NORMAL_LISTEN = 0x2
    }
}
