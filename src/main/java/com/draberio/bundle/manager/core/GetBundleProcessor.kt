/*
 * Validates requests before handing them to BundleManager: an empty name is answered through the
 * callback with the MissParams code, and otherwise the call goes on with an empty version and a
 * true flag.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.util.CallbackUtils

/**
 * @description Bundle加载入口类，仅仅做了参数check
 */
class GetBundleProcessor {
    /**
     * @param bundleName 单个bundle名字
     * @param callback   加载回调
     */
    fun getBundle(bundleName: String, callback: (DRNBundleResult) -> Unit) {
        if (bundleName.isEmpty()) {
            CallbackUtils.buildResult(callback) {
                this.code = GetBundleStatus.MissParams.code()
                this.message = "bundleName是空"
            }
            // Without this return, the callback would be called twice: once with the error and
            // once by BundleManager.
            return
        }
        BundleManager.getBundle(bundleName, "", true, callback = callback)
    }

    fun getDRNBaseBundle(callback: (DRNBundleResult) -> Unit){
        // Same path as getBundle, with the name fixed to drn-base.
        BundleManager.getBundle("drn-base", "",true,callback = callback)
    }
}
