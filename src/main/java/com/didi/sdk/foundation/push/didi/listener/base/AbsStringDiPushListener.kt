package com.didi.sdk.foundation.push.didi.listener.base

/**
 * Hands the payload of its messages to the subclass as UTF-8 text.
 */
abstract class AbsStringDiPushListener : AbsBytesDiPushListener() {

    abstract fun onReceived(msg: String)

    final override fun onReceived(payload: ByteArray) {
        // Bytes that are not valid UTF-8 become replacement characters; they do not throw.
        onReceived(String(payload, Charsets.UTF_8))
    }
}
