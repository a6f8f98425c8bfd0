package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest

/**
 * Shows the app's pages in grey while the server says so: asks the flag request once at start and,
 * when it is on, draws every page that opens afterwards without colour, except the white-listed
 * pages (by the activity's simple class name).
 */
object GreyStyleManager : Application.ActivityLifecycleCallbacks, GreyStyleFlagRequest.Callback {

    @Volatile
    private var greyStyle = false
    private var whitePages: List<String> = emptyList()

    @JvmStatic
    fun init(app: Application, request: GreyStyleFlagRequest, whitePages: List<String>) {
        this.whitePages = whitePages
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
        request.request(this)
    }

    override fun onGreyStyleEnabled() {
        greyStyle = true
    }

    override fun onGreyStyleDisabled() {
        greyStyle = false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!greyStyle || activity.javaClass.simpleName in whitePages) return
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
        activity.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
