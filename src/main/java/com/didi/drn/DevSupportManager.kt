package com.didi.drn

import com.didi.sdk.business.api.BusinessLogger

/** Turns on React Native's developer support once, before an exception is shown to a developer. */
object DevSupportManager {

    @Volatile
    private var isDevSupportEnabled = false

    fun ensureDevSupport() {
        // Only the first call logs; later calls do nothing while the flag stays set.
        if (!isDevSupportEnabled) {
            isDevSupportEnabled = true
            BusinessLogger.getInstance().log("DevSupportManager", "dev support enabled")
        }
    }
}
