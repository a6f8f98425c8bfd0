package com.peltelin.driver.order_serving.voiceassistant.task

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask

/**
 * The voice assistant's recognition: once started, streams the recorder's PCM to the speech
 * server until it is cancelled or released.
 */
class AssistantRecognizeTask(private val callback: IAssistantRecognizeCallback?) : PcmSendTask(), IAssistantRecognizeTask {

    /**
     * init returns this, so the cast holds only while init is not overridden to return another
     * task.
     */
    fun build(): IAssistantRecognizeTask = init() as IAssistantRecognizeTask

    override fun init(): IRecognizeTask = this

    /**
     * The timestamp, ids, priority, time and list are not used; starting only begins sending data.
     */
    override fun startAsr(
        timestamp: Long, processId: String?, priority: Int, recognizeTime: Int, robotId: Int, recognitionList: List<String?>?
    ) {
        startSendData()
    }

    /**
     * Tears the task down first, then reports the cancel if asked. release does the same without
     * reporting.
     */
    override fun cancelRecognizeTask(needCallback: Boolean) {
        onDestroyTask()
        if (needCallback) {
            callback?.onRecognizeCancel()
        }
    }

    override fun release() {
        onDestroyTask()
    }
}
