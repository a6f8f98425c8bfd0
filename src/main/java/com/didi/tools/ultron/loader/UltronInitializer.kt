package com.didi.tools.ultron.loader

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Starts the remote library loader: keeps its configuration and installs the boot libraries in the
 * background (each allowed by the controller, when there is one).
 */
class UltronInitializer private constructor() {

    class Configuration(val bootConfig: BootConfig, val controller: Controller? = null, val reporter: Reporter? = null)

    var configuration: Configuration? = null

    fun init(context: Context, configuration: Configuration) {
        this.configuration = configuration
        // Set before the job starts, because installing reads SoLoader.context.
        SoLoader.context = context.applicationContext
        // The job is kept in SoLoader, so others can wait for the boot installs.
        SoLoader.ultronInitJob = GlobalScope.launch(Dispatchers.Main) {
            for (item in configuration.bootConfig.items) {
                // "!= false": with no controller every item is allowed; only an explicit false
                // skips one.
                if (configuration.controller?.controlAllowed(item.name) != false) {
                    try {
                        // Items install one after another; a failure is reported, and the next
                        // item is still tried.
                        InstallBootTask(item).invoke(this)
                    } catch (e: Exception) {
                        configuration.reporter?.report("ultron_install_error", mapOf("name" to item.name, "error" to "${e.message}"))
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        val instance = UltronInitializer()
    }
}
