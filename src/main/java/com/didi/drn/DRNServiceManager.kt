/*
 * Starts React Native headless JS tasks from native code, creating the React context first if none
 * exists yet. Calls must come from the UI thread. The caller's config becomes a
 * HeadlessJsTaskConfig that is started either on the current context or, once a new context is
 * ready, after loading the bundle from assets. The id of each started task is kept in a shared
 * set. If no application is available the host is null and nothing runs.
 */
package com.didi.drn

import com.didi.drn.core.DRNHeadlessJsTaskConfig
import com.didi.drn.core.DRNReactNativeHost
import com.didi.sdk.business.api.BusinessLogger
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.WritableMap
import com.facebook.react.jstasks.HeadlessJsTaskConfig
import com.facebook.react.jstasks.HeadlessJsTaskContext
import com.facebook.react.jstasks.HeadlessJsTaskEventListener
import java.util.concurrent.CopyOnWriteArraySet
import com.peltelin.driver.app.AppHolder

object DRNServiceManager {

    private var TAG = "DRNServiceManager"

    /**
     * Ids of started tasks; the copy-on-write set tolerates access from more than one thread.
     */
    private val mActiveTasks: MutableSet<Int> = CopyOnWriteArraySet()

    fun startTask(config: DRNHeadlessJsTaskConfig) {
        launchHeadlessJsTask(config);
    }

    private fun launchHeadlessJsTask(config: DRNHeadlessJsTaskConfig) {
        // Throws when called off the UI thread.
        UiThreadUtil.assertOnUiThread()
        val data: WritableMap = config.data ?: Arguments.createMap()
        // The final true lets the task run while the app is in the foreground.
        val taskConfig = HeadlessJsTaskConfig(config.taskKey, data, -1, true)
        val reactInstanceManager = sDRNReactNativeHost?.reactInstanceManager
        val reactContext = reactInstanceManager?.currentReactContext
        if (reactContext == null) {
            // No context yet: load the bundle and start the task once the context is created
            reactInstanceManager?.addReactInstanceEventListener(object : ReactInstanceEventListener {
                override fun onReactContextInitialized(reactContext: ReactContext) {
                    reactContext.catalystInstance.loadScriptFromAssets(reactContext.assets, config.bundlePath, false)
                    invokeStartTask(reactContext, taskConfig)
                    // Removing the listener keeps a later context re-creation from loading the
                    // bundle and starting the task again.
                    reactInstanceManager.removeReactInstanceEventListener(this)
                }
            })
            // Building the context in the background fires onReactContextInitialized above when
            // done.
            reactInstanceManager?.createReactContextInBackground()
        } else {
            invokeStartTask(reactContext, taskConfig);
        }
    }

    private fun invokeStartTask(reactContext: ReactContext, taskConfig: HeadlessJsTaskConfig) {
        val headlessJsTaskContext = HeadlessJsTaskContext.getInstance(reactContext)
        // Logs start and finish of tasks in this context.
        headlessJsTaskContext.addTaskEventListener(object : HeadlessJsTaskEventListener {
            override fun onHeadlessJsTaskStart(taskId: Int) {
                BusinessLogger.getInstance().log(TAG,"onHeadlessJsTaskStart: ");
            }

            override fun onHeadlessJsTaskFinish(taskId: Int) {
                BusinessLogger.getInstance().log(TAG,"onHeadlessJsTaskFinish: ");
            }
        })
        // Posts to the UI thread when not already on it, which covers the listener path whose
        // calling thread is not fixed here.
        UiThreadUtil.runOnUiThread(Runnable {
            val taskId = headlessJsTaskContext.startTask(taskConfig)
            mActiveTasks.add(taskId);
        })
    }

    /**
     * Built once on first access; a null result from a missing application is cached too.
     */
    private val sDRNReactNativeHost: DRNReactNativeHost? by lazy {
        AppHolder.getApplication()?.let {
            DRNReactNativeHost(it)
        }
    }


}
