/*
 * Reads a stored push-registration flag once, when the object is first used, and registers a
 * toggle listener that writes the toggle's current state back to that storage. The getter returns
 * only the value read at that moment.
 */
package com.didi.sdk.business.core.msg.msghandle

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.KVStorageServiceManager
import com.didi.sdk.business.api.StorageService

/**
 * 特性开关，用于注册push
 */
internal object RegisterPushControlApollo {
    private val registerPushStorage: StorageService.Storage = KVStorageServiceManager.getInstance()
        .getStorage("register_push_switch")
    private val registerPushParamControl: Boolean
    private const val PARAM_KEY = "REGISTER_PUSH_PARAM"

    init {
        // This is read before the listener is registered, and the listener updates only storage.
        // The field therefore keeps this value for as long as the object lives.
        registerPushParamControl = registerPushStorage.getBoolean(PARAM_KEY, false)
        ApolloManager.getInstance().addToggleListener("hhdriver_register_push_switch") { toggle ->
            if (toggle != null && toggle.allow()) {
                registerPushStorage.putBoolean(PARAM_KEY, true)
            } else {
                registerPushStorage.putBoolean(PARAM_KEY,false)
            }
        }
    }

    fun getRegisterPushParamControl() : Boolean = registerPushParamControl
}
