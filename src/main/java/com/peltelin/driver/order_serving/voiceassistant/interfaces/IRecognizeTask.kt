/*
 * Declares a recognize task's lifecycle: initialise, cancel with optional callback, and release.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IRecognizeTask {

    fun init(): IRecognizeTask

    fun release()

    fun cancelRecognizeTask(needCallback: Boolean)
}
