/*
 * Returns a fresh concurrent set of upload listeners whenever invoked, so each holder gets its own
 * registry.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

private object AudioRecordUploadListenerSet : () -> Set<AudioRecordUploadListener> {

    override fun invoke(): Set<AudioRecordUploadListener> {
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordUploadListener, Boolean>())
    }
}
