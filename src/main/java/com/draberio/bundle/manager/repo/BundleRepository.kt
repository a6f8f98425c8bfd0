package com.draberio.bundle.manager.repo

import com.didi.sdk.business.api.BusinessLogger
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.core.TAG
import com.draberio.bundle.manager.model.BatchBundle
import com.draberio.bundle.manager.model.BundleRequest
import com.draberio.bundle.manager.model.SingleBundle
import com.draberio.bundle.manager.model.SingleBundleRequest

/**
 * The bundle config queries, with the SDK params; null when the server cannot be reached.
 */
class BundleRepository {

    suspend fun getSingleBundle(bundleName: String, version: String): DRNResponse<SingleBundle>? {
        // Params are read on each call, so city and token changes reach the next query.
        val p = DRNBundleManager.commonParams
        return call {
            RetrofitClient.bundleService.fetchSingleBundle(
                SingleBundleRequest(bundleName, version, p.getAppVersion(), p.getAccessKeyId(), p.getCityId(),
                    p.getToken(), p.getInterfaceVersion(), p.getRNVersion(), p.getExtraParams())
            )
        }
    }

    suspend fun getBundles(bundleNames: List<String>): DRNResponse<BatchBundle>? {
        val p = DRNBundleManager.commonParams
        return call {
            RetrofitClient.bundleService.fetchBundles(
                BundleRequest(bundleNames, p.getAppVersion(), p.getAccessKeyId(), p.getCityId(),
                    p.getToken(), p.getInterfaceVersion(), p.getRNVersion(), p.getExtraParams())
            )
        }
    }

    /**
     * Any Exception becomes null, which callers read as the server being unreachable. A server
     * error code still comes back as a response.
     */
    private suspend fun <T> call(block: suspend () -> DRNResponse<T>?): DRNResponse<T>? {
        return try {
            block()
        } catch (e: Exception) {
            BusinessLogger.getInstance().error(TAG, "bundle query failed: $e")
            null
        }
    }
}
