package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers

/**
 * 日志代理：有业务 logger 时交给它，否则写入 BusinessLogger。
 */
class BizLoggerDelegate(private val provider: () -> AudioRecordBizManagers.BizLogger?) :
    AudioRecordBizManagers.BizLogger {

    /**
     * Alias of info.
     */
    fun log(msg: String) = info(msg)

    override fun info(msg: String) {
        // info returns Unit, so BusinessLogger is used only when there is no business logger.
        provider()?.info(msg) ?: BusinessLogger.getInstance().info("AudioRecord", msg)
    }
}
