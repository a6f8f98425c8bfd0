/*
 * Generic object pool contract: acquire, release, destroy and size queries.
 */
package com.didi.onehybrid.api.pool

interface Pool<T> {

    fun acquire(): T?

    fun release(instance: T): Boolean

    fun destroy(size: Int)

    fun size(): Int
}
