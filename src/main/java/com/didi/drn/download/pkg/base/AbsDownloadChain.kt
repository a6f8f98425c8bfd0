/*
 * Base for download steps chained one after another: each link keeps the following link in
 * nextChain, and getChainResult returns a new BundleDownloadResult that the caller's lambda fills
 * in.
 */
package com.didi.drn.download.pkg.base

import com.didi.drn.download.pkg.model.BundleDownloadResult

abstract class AbsDownloadChain : IBundleDownloadChain {

    var nextChain: IBundleDownloadChain? = null

    override fun setNext(chain: IBundleDownloadChain): IBundleDownloadChain {
        nextChain = chain
        // Returns the argument, not this, so a.setNext(b).setNext(c) links a, then b, then c.
        return chain
    }

    override fun getNext(): IBundleDownloadChain? {
        return nextChain
    }

    fun getChainResult(result:BundleDownloadResult.() -> Unit): BundleDownloadResult {
        val bundleDownloadResult = BundleDownloadResult()
        bundleDownloadResult.result()
        return bundleDownloadResult
    }

}
