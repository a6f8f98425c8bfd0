package com.didi.sdk.foundation.tts

/**
 * 播报任务在合成引擎中的生命周期回调。
 */
interface TtsTaskLifecycleCallback {
    /**
     * taskId is the id that SynthesizerListener was created with for that task.
     */
    fun onTaskStart(taskId: Int)

    fun onTaskComplete(taskId: Int)

    fun onTaskCancelled(taskId: Int)
}
