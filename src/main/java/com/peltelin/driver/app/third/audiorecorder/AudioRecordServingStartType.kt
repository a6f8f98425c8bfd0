/*
 * Lists the allowed tags for what started a service-order recording. Through @StringDef, String
 * parameters marked with this annotation are limited to the six constants;
 * VoiceCollectCheckManager keeps such a tag and passes it back to startRecord when a delayed start
 * resumes.
 */
package com.peltelin.driver.app.third.audiorecorder

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

/**
 * 定义服务单录音触发时机的标签
 */
@StringDef(
    AudioRecordServingStartType.TYPE_ORDER_STATUS_CHANGE,
    AudioRecordServingStartType.TYPE_RECORD_FLAG_CHANGE,
    AudioRecordServingStartType.TYPE_EXTEND_RECORD_DURATION_CHANGE,
    AudioRecordServingStartType.TYPE_RECORD_DURATION_CHANGE,
    AudioRecordServingStartType.TYPE_RECORD_CACHE_INIT,
    AudioRecordServingStartType.TYPE_COUNT_DOWN_FINISH,
)
/**
 * SOURCE retention means only lint and tooling check it; it is not kept in compiled classes.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AudioRecordServingStartType {
    companion object {
        /** 订单状态改变触发录音 **/
        const val TYPE_ORDER_STATUS_CHANGE = "type_order_status_change"

        /** 资格变化触发录音，如可录音 -> 不可录音 **/
        const val TYPE_RECORD_FLAG_CHANGE = "type_record_flag_change"

        /** 录音时长发生变化 **/
        const val TYPE_RECORD_DURATION_CHANGE = "type_record_duration_change"

        /** 延长录音时长发生变化 **/
        const val TYPE_EXTEND_RECORD_DURATION_CHANGE = "type_extend_record_duration_change"

        /** 录音缓存变化初始化 **/
        const val TYPE_RECORD_CACHE_INIT = "type_record_cache_init"

        /** 录音定时 **/
        const val TYPE_COUNT_DOWN_FINISH = "type_count_down_finish"
    }
}
