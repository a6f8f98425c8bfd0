/*
 * Invoking this object yields a new empty concurrent set for mic permission callbacks.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

private object MicPermissionCheckCallbackSet : () -> Set<MicPermissionCheckCallback> {

    override fun invoke(): Set<MicPermissionCheckCallback> {
        // Adding the same callback twice leaves one entry.
        return Collections.newSetFromMap(ConcurrentHashMap<MicPermissionCheckCallback, Boolean>())
    }
}
