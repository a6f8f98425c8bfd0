package com.didi.tools.ultron.loader

import android.content.Context
import kotlinx.coroutines.Job

/**
 * Loads native libraries: one bundled with the app, else the copy the installer put in place.
 */
object SoLoader {

    var context: Context? = null

    internal var ultronInitJob: Job? = null

    /** Throws LibraryLoadException when the library is neither bundled nor installed, or fails to load. */
    fun loadLibrary(name: String) {
        try {
            System.loadLibrary(name)
            return
        } catch (e: UnsatisfiedLinkError) {
            // not bundled: the installed copy is tried next
        }
        val file = SoInstaller.libFile(name)
        if (!file.isFile) {
            throw LibraryLoadException(name, "not installed")
        }
        try {
            System.load(file.absolutePath)
        } catch (e: UnsatisfiedLinkError) {
            throw LibraryLoadException(name, "${e.message}")
        }
    }

    /** Waits for the start's installs, installs the library when it is a boot item, then loads it. */
    suspend fun loadLibraryRemote(name: String) {
        ultronInitJob?.join()
        UltronInitializer.instance.configuration?.bootConfig?.items?.firstOrNull { it.name == name }
            ?.let { SoInstaller.installSo(it) }
        loadLibrary(name)
    }
}
