/*
 * Declares a container that exposes its owner and lets observers register and unregister.
 */
package com.didi.sdk.business.core.sfc.home.interfaces

interface ContextContainer<T> {
    /**
     * Nullable result, so callers must handle a missing owner.
     */
    fun getOwnerContainer(): T?
    fun addObserver(observer: ContainerObserver)
    fun removeObserver(observer: ContainerObserver)
}
