package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 录音配置：业务层按自己的字段扩展后交给录音服务初始化。
 */
open class AudioRecordConfig
