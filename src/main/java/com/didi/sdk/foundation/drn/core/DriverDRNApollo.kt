/*
 * Gates the DRN feature on a remote toggle cached in key-value storage: init registers a callback
 * that saves the toggle's allow state, while enable returns the value read from storage when this
 * object was initialised.
 */
package com.didi.sdk.foundation.drn.core

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.KVStorageServiceManager
import com.didichuxing.apollo.sdk.IToggle

object DriverDRNApollo {

    private const val SP_KEY = "key_storage_drn_enable"

    private val spDrnEnable = KVStorageServiceManager.getInstance().getStorage("storage_drn_enable")

    /**
     * Read once at object initialisation and false when nothing is stored; later writes by
     * refreshConfig do not change it.
     */
    private var enableDrn = spDrnEnable.getBoolean(SP_KEY, false)

    @JvmStatic
    fun init() {
        /**
         *  司机APP DRN接入的灰度配置
         */
        ApolloManager.getInstance().getToggle("hhdriver_drn_enable") { toggle -> refreshConfig(toggle)}

    }

    /**
     * drn是否可用（读取本地缓存的开关状态）
     */
    @JvmStatic
    fun enable() = enableDrn

    /**
     * 从 hhdriver_drn_page_config 实验中读取指定页面的配置，缺省为空串
     */
    @JvmStatic
    fun getDrnPageConfig(page: String?): String {
        return ApolloManager.getInstance().getToggle("hhdriver_drn_page_config").getExperiment().getParam(page, "")
    }


    private fun refreshConfig(toggle: IToggle) {
        spDrnEnable.putBoolean(SP_KEY, toggle.allow())
    }

}
