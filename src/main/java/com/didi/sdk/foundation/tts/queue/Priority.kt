package com.didi.sdk.foundation.tts.queue

/**
 * 播报优先级，level 大的先播。
 */
enum class Priority(val level: Int) {
    /**
     * TaskQueue compares level: a higher level is queued ahead of lower ones.
     */
    PUSH_MSG(0),
    NAVI(1),
    ORDER(2),
    MANUAL(3)
}
