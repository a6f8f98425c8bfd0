package com.didi.sdk.business.core.sfc.util

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.didi.sdk.business.core.sfc.home.interfaces.ContainerObserver

/**
 * The observers of one container page, kept while its lifecycle lasts; each hears the page's
 * activity results.
 */
class ContainerInstance(owner: LifecycleOwner) {
    /**
     * Insertion order without duplicates: each observer hears a result once, in the order it was
     * added.
     */
    private val observers = LinkedHashSet<ContainerObserver>()

    init {
        // Cleared on ON_DESTROY, so nothing is kept past the page's life.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) observers.clear()
        })
    }

    fun addObserver(observer: ContainerObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: ContainerObserver) {
        observers.remove(observer)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Iterates a copy, so an observer may remove itself or add others during the call.
        observers.toList().forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
