/*
 * Loads a persisted flag once, on first access of the object, then registers a remote toggle
 * listener that writes each update's allow state back under the same storage key.
 */
package com.didi.sdk.business.core.setting.util

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.KVStorageServiceManager
import com.didichuxing.apollo.sdk.Toggle

object PageOmegaControlApollo {
    private const val PAGE_OMEGA_CONTROL_KEY = "PAGE_OMEGA_CONTROL"

    private val pageOmegaStorage =
        KVStorageServiceManager.getInstance().getStorage(
            "page_omega_control"
        )

    val pageOmegaControl: Boolean

    init {
        // Falls back to false when the key was never written, such as before any toggle callback
        // has run.
        pageOmegaControl = pageOmegaStorage.getBoolean(
            PAGE_OMEGA_CONTROL_KEY,
            false
        )

        ApolloManager.getInstance().addToggleListener(
            "hhdriver_page_omega_control"
        ) { toggle ->
            updateControl(toggle)
        }
    }

    // Only persists the toggle state; pageOmegaControl keeps the value read at startup.
    private fun updateControl(toggle: Toggle?) {
        // A null toggle stores false, the same as a disallowed one.
        if (toggle != null && toggle.allow()) {
            pageOmegaStorage.putBoolean(
                PAGE_OMEGA_CONTROL_KEY,
                true
            )
        } else {
            pageOmegaStorage.putBoolean(
                PAGE_OMEGA_CONTROL_KEY,
                false
            )
        }
    }
}
