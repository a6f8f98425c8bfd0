package com.draberio.bundle.manager.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.didi.drn.download.pkg.utils.exceptionHandler
import com.draberio.bundle.manager.core.BundleEvents
import com.draberio.bundle.manager.core.DRNUpdater
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** When the app comes to the foreground, checks each local bundle for a newer version. */
class BundleLifecycleObserver : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_START, so each return to the foreground checks once.
        if (event != Lifecycle.Event.ON_START) {
            return
        }
        // One coroutine per distinct bundle name, so one failing check does not stop the others.
        // Errors go to exceptionHandler.
        BundleEvents.getLocalBundles().map { it.name }.distinct().forEach { name ->
            GlobalScope.launch(exceptionHandler) { DRNUpdater.checkUpdateSingleBundle(name) }
        }
    }
}
