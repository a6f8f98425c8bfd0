/*
 * Acts as the factory for error listener sets, where each call yields a separate empty set.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

private object AudioRecordErrorListenerSet : () -> Set<AudioRecordErrorListener> {

    override fun invoke(): Set<AudioRecordErrorListener> {
        // Adding the same listener twice is ignored, and the map rejects null listeners.
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordErrorListener, Boolean>())
    }
}
