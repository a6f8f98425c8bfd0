/*
 * Hands out a new empty state listener set per call, typed as a plain () -> Set function.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

private object AudioRecordStateListenerSet : () -> Set<AudioRecordStateListener> {

    override fun invoke(): Set<AudioRecordStateListener> {
        // Iterating this set never throws ConcurrentModificationException.
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordStateListener, Boolean>())
    }
}
