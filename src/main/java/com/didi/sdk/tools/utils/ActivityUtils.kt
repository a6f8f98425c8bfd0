package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Activity state checks made before showing UI.
 */
object ActivityUtils {

    /**
     * True for a null context, or when the activity behind it is finishing or destroyed; a context
     * with no activity behind it (e.g. the application) is not judged and gives false.
     */
    @JvmStatic
    fun isIllegalActivityState(context: Context?): Boolean {
        var ctx = context ?: return true
        while (ctx !is Activity) {
            ctx = (ctx as? ContextWrapper)?.baseContext ?: return false
        }
        return ctx.isFinishing || ctx.isDestroyed
    }
}
