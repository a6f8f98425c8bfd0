package com.didi.tools.ultron.loader

import android.content.Context
import kotlinx.coroutines.Job

/**
 * Loads native libraries: one bundled with the app, else the copy the installer put in place.
 */
object SoLoader {

    /**
     * Set by UltronInitializer.init; it is null until then.
     */
    var context: Context? = null

    internal var ultronInitJob: Job? = null

    /** Throws LibraryLoadException when the library is neither bundled nor installed, or fails to load. */
    fun loadLibrary(name: String) {
        // A bundled library wins; the installed copy is only the fallback.
        try {
            System.loadLibrary(name)
            return
        } catch (e: UnsatisfiedLinkError) {
            // not bundled: the installed copy is tried next
        }
        val file = SoInstaller.libFile(name)
        // No download starts here; installing is the initializer's job.
        if (!file.isFile) {
            throw LibraryLoadException(name, "not installed")
        }
        try {
            // System.load needs the absolute path of the file.
            System.load(file.absolutePath)
        } catch (e: UnsatisfiedLinkError) {
            throw LibraryLoadException(name, "${e.message}")
        }
    }
}
