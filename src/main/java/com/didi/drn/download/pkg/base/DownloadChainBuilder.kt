/*
 * Joins download steps into one chain by adding each new step after the current last one, then
 * returns the first step for the caller to run.
 */
package com.didi.drn.download.pkg.base

class DownloadChainBuilder {

    private var firstChain: IBundleDownloadChain? = null

    fun addChain(chain: IBundleDownloadChain): DownloadChainBuilder {
        var currentChain = firstChain
        if (currentChain == null) {
            firstChain = chain
        } else {
            // Walks from the first step to the last on every call, so adding n steps takes about
            // n² steps in total.
            while (currentChain?.getNext() != null) {
                currentChain = currentChain?.getNext()
            }
            currentChain?.setNext(chain)
        }
        return this
    }

    fun build(): IBundleDownloadChain {
        // Calling build before any addChain throws instead of returning an empty chain.
        return firstChain ?: throw IllegalStateException("没有下载链.")
    }

}
