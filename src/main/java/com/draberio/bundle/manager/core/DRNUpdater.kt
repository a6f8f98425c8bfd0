/*
 * Fetches one bundle's record through BundleRepository and, when the request succeeds, has
 * BundleManager get that exact name and version, only logging the result so callers learn nothing
 * of the outcome.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.repo.BundleRepository
import com.didi.sdk.business.api.BusinessLogger

/**
 * @description 提供给外面方的触发更新某个 bundle 的函数：不涉及 bundle 加载流程，只是负责更新bundle
 */
object DRNUpdater {
    /**
     * 异步更新某个 bundle，不阻塞主流程
     */
    suspend fun checkUpdateSingleBundle(bundleName: String) {
        val repo = BundleRepository()
        val response = repo.getSingleBundle(bundleName, "")
        // Success requires a non-null response with code 0; a code-0 response whose data is null
        // does nothing and logs nothing.
        if (response != null && response.code == 0) {
            response.data?.let {
                BundleManager.getBundle(
                    it.name,
                    it.version,
                    false,
                    callback = { result ->
                        BusinessLogger.getInstance().debug(TAG, "bundle异步更新结果，${result}")
                    }
                )
            }
        } else {
            // Reached both when the response is null and when its code is nonzero.
            BusinessLogger.getInstance().error(TAG, "checkUpdateSingleBundle, fetch 接口response = null")
        }
    }
}
