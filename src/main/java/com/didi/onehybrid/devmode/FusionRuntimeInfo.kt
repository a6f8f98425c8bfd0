package com.didi.onehybrid.devmode

import java.util.concurrent.ConcurrentHashMap

/** How often each URL was served by the container (hit) or went to the network (miss), for dev mode. */
class FusionRuntimeInfo {
    val hits = ConcurrentHashMap<String, Int>()
    val misses = ConcurrentHashMap<String, Int>()

    fun recordHit(url: String) {
        // merge adds 1 atomically per key, so concurrent requests for one URL never lose a count.
        hits.merge(url, 1, Int::plus)
    }

    fun recordMiss(url: String) {
        misses.merge(url, 1, Int::plus)
    }
}
