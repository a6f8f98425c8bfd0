package com.facebook.drn.api

import android.app.Activity
import android.content.Context
import org.json.JSONObject

/**
 * Host-side handle to a React Native container; lifecycle calls are forwarded here by the hosting
 * Activity.
 */
interface RNContainer {

    /**
     * Return a current Page Info.
     */
    fun acquirePageInfo(): JSONObject

    /**
     * Reload the container.
     *
     * @param reason why the container is reloaded
     * @return true when container has been reloaded
     */
    fun reload(context: Context, reason: String): Boolean

    /**
     * Show an error view created by [errorViewDelegate].
     */
    fun showErrorView(errorViewDelegate: ErrorViewDelegate)

    /**
     * The activity argument is nullable, so implementations must cope with null.
     */
    fun onResume(activity: Activity?)

    fun onPause(activity: Activity?)

    fun onDestroy(activity: Activity?)

}
