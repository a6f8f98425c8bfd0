/*
 * Generic pool contract; acquire may return null and release returns a Boolean.
 */
package com.didi.drn.api.pool

interface Pool<T> {
    fun acquire(): T?

    fun release(instance: T): Boolean

    fun size(): Int

    fun destroy(size: Int)
}
