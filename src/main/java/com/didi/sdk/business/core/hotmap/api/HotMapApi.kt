package com.didi.sdk.business.core.hotmap.api

import android.content.Context
import com.didi.sdk.business.api.RouterManager

/**
 * The hot map (where orders are): opened through its page address.
 */
class HotMapApi private constructor() {

    companion object {
        const val HOT_MAP_URL = "kfdriver://hotmap"
        private val INSTANCE = HotMapApi()

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    fun openHotMap(context: Context) = RouterManager.getInstance().open(context, HOT_MAP_URL)
}
