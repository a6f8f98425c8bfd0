/*
 * Declares a voice source that is started, polled one PCM frame at a time, then stopped.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IVoiceDataSource {

    fun start()

    fun fetchPcm16kVoiceFrame(): ByteArray?

    fun stop()

}
