/*
 * Saves a remote toggle's state as a boolean in key-value storage and returns the value that was
 * stored when the object was created. The properties are read before the init block registers the
 * listener. So any value the listener writes reaches getBannerOmegaControl only after the object
 * is initialized again.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.KVStorageServiceManager
import com.didi.sdk.business.api.StorageService
import com.didichuxing.apollo.sdk.Toggle

object BannerOmegaControlApollo {
    private const val BANNER_OMEGA_CONTROL = "BANNER_OMEGA_CONTROL"
    private val mBannerOmegaStorage: StorageService.Storage =
        KVStorageServiceManager.getInstance().getStorage("banner_omega_control")
    private val mBannerOmegaControl =
        mBannerOmegaStorage.getBoolean(BANNER_OMEGA_CONTROL, false)

    private fun setBannerOmegaControl(control: Toggle?) {
        // A null toggle, or one that does not allow, is stored as false, so every callback
        // overwrites the previous value.
        if (control != null && control.allow()) {
            mBannerOmegaStorage.putBoolean(BANNER_OMEGA_CONTROL, true)
        } else {
            mBannerOmegaStorage.putBoolean(BANNER_OMEGA_CONTROL, false)
        }
    }

    fun getBannerOmegaControl(): Boolean{
        return mBannerOmegaControl
    }

    init {
        ApolloManager.getInstance().addToggleListener("hhdriver_banner_omega_control") { toggle -> setBannerOmegaControl(toggle) }
    }
}
