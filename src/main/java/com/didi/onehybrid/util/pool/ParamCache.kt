package com.didi.onehybrid.util.pool

import java.util.Collections

/** Parsed query params per URL, the 100 most recently used. */
object ParamCache {
    /**
     * Access order (true) means a get refreshes an entry, and past 100 entries the least recently
     * used one is dropped.
     */
    val cache: MutableMap<String, Map<String, String>> = Collections.synchronizedMap(object : LinkedHashMap<String, Map<String, String>>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Map<String, String>>?) = size > 100
    })
}
