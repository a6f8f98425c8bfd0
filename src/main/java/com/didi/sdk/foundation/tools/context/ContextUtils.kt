package com.didi.sdk.foundation.tools.context

import android.app.Activity
import android.content.Context

import androidx.appcompat.view.ContextThemeWrapper

// Strips a single theme wrapper; an Activity is returned unchanged
fun Context.activityContext() = if (this !is Activity) {
    // The androidx wrapper is checked first, before the platform one; only one layer is removed,
    // so nested wrappers still return a wrapper.
    if (this is ContextThemeWrapper) {
        baseContext
    } else if (this is android.view.ContextThemeWrapper) {
        baseContext
    } else {
        this
    }
} else {
    this
}
