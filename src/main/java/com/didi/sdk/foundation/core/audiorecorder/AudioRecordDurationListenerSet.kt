/*
 * Works as a no-argument factory: each invoke returns a new empty set of duration listeners backed
 * by a ConcurrentHashMap, never a shared one.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

private object AudioRecordDurationListenerSet : () -> Set<AudioRecordDurationListener> {

    override fun invoke(): Set<AudioRecordDurationListener> {
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordDurationListener, Boolean>())
    }
}
