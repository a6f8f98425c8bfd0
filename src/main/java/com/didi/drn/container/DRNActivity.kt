package com.didi.drn.container

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.didi.drn.api.core.DRNContainer
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.business.delegate.LoadResult
import com.didi.drn.core.DRNReactNativeHost
import com.didi.drn.core.container.DrnContainer
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.exception.DRNFatalException
import com.didi.drn.exception.ExceptionDistributionCenter
import com.didi.drn.exception.interceptor.ExceptionRequest
import com.didi.drn.lifecycle.DRNState
import com.didi.drn.router.adapter.Const
import com.didi.sdk.foundation.drn.container.IRNContainer
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.core.GetBundleStatus
import com.facebook.drn.api.ErrorViewDelegate
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.ReactContext
import java.io.File
import org.json.JSONObject

/**
 * The default container of a DRN page, opened by the router URL drn://router/page?drnPage=<module>&drnBundle=<bundle>.
 * It loads the page's bundle into its React Native instance; while it shows, it is the container of its root view's
 * tag (the root view's id), on which a fatal error shows the error view.
 */
class DRNActivity : Activity(), DrnContainer, IRNContainer {

    /**
     * A generated id gives each activity's root its own tag, which is the key it registers under
     * in DrnContainer.
     */
    private val root by lazy { FrameLayout(this).apply { id = View.generateViewId() } }
    /**
     * Built on first use; each activity makes its own host and instance manager.
     */
    private val reactInstanceManager by lazy { DRNReactNativeHost(application).reactInstanceManager }
    private var businessDelegate: DRNBusinessDelegate? = null
    private var containerState = DRNContainer.RN_CONTAINER_STATE_NORMAL
    private var reactHost: ReactHost? = null

    /**
     * Empty when the intent has no URI or no bundle parameter.
     */
    private val bundleName get() = intent.data?.getQueryParameter(Const.DRN_BUNDLE_PARAM) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root must be the content view before loading, because the error view and reload both
        // work on its children.
        setContentView(root)
        load()
    }

    override fun onResume() {
        super.onResume()
        onResume(this)
    }

    /**
     * Unregisters before the superclass pauses, the reverse of onResume, which registers after it.
     */
    override fun onPause() {
        onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        onDestroy(this)
        super.onDestroy()
    }

    /**
     * Whatever thread the bundle manager calls back on, the result is handled on the UI thread.
     */
    private fun load() = DRNBundleManager.getBundle(bundleName) { result ->
        runOnUiThread {
            // On success the result carries the bundle's folder in the message slot.
            if (result.code == GetBundleStatus.Success.code()) onLoadSuccess(LoadResult(result.code, result.bundlePath))
            else onLoadError(LoadResult(result.code, result.message))
        }
    }

    override fun getModuleName() = intent.data?.getQueryParameter(Const.DRN_PAGE_PARAM) ?: ""

    /** The result's message is the bundle's folder. */
    override fun onLoadSuccess(result: LoadResult?) {
        // The listener is added before the context is created, so it cannot miss initialisation.
        // It removes itself, so each load runs the script once.
        reactInstanceManager.addReactInstanceEventListener(object : ReactInstanceEventListener {
            override fun onReactContextInitialized(context: ReactContext) {
                reactInstanceManager.removeReactInstanceEventListener(this)
                // For example, folder DRNBundles/app/1.0 gives
                // DRNBundles/app/1.0/index.android.bundle. A null folder leaves the bare file
                // name.
                val file = File(result?.message, "index.android.bundle").path
                context.catalystInstance.loadScriptFromFile(file, file, false)
            }
        })
        reactInstanceManager.createReactContextInBackground()
    }

    override fun onLoadError(result: LoadResult?) {
        // A load failure goes through the exception chain as fatal, with this activity as the
        // holder whose error view is shown.
        ExceptionDistributionCenter.handleException(ExceptionRequest(DRNFatalException(result?.message ?: ""), this, JSONObject().put("isFatal", true)))
    }

    override fun getCurrentContext(): Context? = reactInstanceManager.currentReactContext

    override fun getDelegate() = businessDelegate

    override fun setDelegate(delegate: DRNBusinessDelegate) {
        businessDelegate = delegate
    }

    override fun getContainerState() = containerState

    override fun setContainerState(state: Int) {
        containerState = state
    }

    override fun attachReactNative(reactHost: ReactHost) {
        this.reactHost = reactHost
    }

    override fun getReactHost() = reactHost

    override fun fetchArguments(drnInstanceInfo: DRNInstanceInfo, args: JSONObject?) {
    }

    override fun acquirePageInfo(): JSONObject = JSONObject()
        .put(Const.DRN_PAGE_PARAM, getModuleName()).put(Const.DRN_BUNDLE_PARAM, bundleName).put("rootViewTag", root.id)

    /**
     * Clears the page and the error state before loading again, and always reports the reload as
     * started.
     */
    override fun reload(context: Context, reason: String): Boolean {
        root.removeAllViews()
        containerState = DRNContainer.RN_CONTAINER_STATE_NORMAL
        load()
        return true
    }

    /**
     * Posted to the UI thread, so it may be called from any thread. The error state is set before
     * the view is swapped in.
     */
    override fun showErrorView(errorViewDelegate: ErrorViewDelegate) = runOnUiThread {
        containerState = DRNContainer.RN_CONTAINER_STATE_ERROR
        root.removeAllViews()
        // Tapping the error view reloads this same page.
        root.addView(errorViewDelegate.createContentView(this) { reload(this, "error view") })
    }

    /**
     * Registered only while resumed, so a fatal JS error resolves to the page in front.
     */
    override fun onResume(activity: Activity?) {
        DrnContainer.register(root.id, this)
        DRNState.onAppear()
    }

    override fun onPause(activity: Activity?) {
        DrnContainer.unregister(root.id)
        DRNState.onDisAppear()
    }

    override fun onDestroy(activity: Activity?) {
        // Each activity builds its own host, so it destroys the instance manager it owns.
        reactInstanceManager.destroy()
    }
}
