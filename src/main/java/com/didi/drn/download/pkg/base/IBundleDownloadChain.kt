/*
 * Each download step handles a request and may suspend; setNext and getNext link the steps so one
 * can pass the request on.
 */
package com.didi.drn.download.pkg.base

import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest

interface IBundleDownloadChain {

    suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult

    fun setNext(chain: IBundleDownloadChain): IBundleDownloadChain

    fun getNext(): IBundleDownloadChain?

}
