package com.didi.tools.ultron.loader

/**
 * Sends the info map under the given key.
 */
interface Reporter {
    /**
     * 按 key 上报信息
     */
    fun report(key: String, info: Map<String, Any>)
}
