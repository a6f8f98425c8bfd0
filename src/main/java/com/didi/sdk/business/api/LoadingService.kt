package com.didi.sdk.business.api

import android.app.Activity
import android.app.ProgressDialog
import com.peltelin.driver.app.AppHolder

/**
 * The app's one loading indicator: a progress dialog over the attached activity (the top one when
 * none is attached). Showing it twice keeps one; hiding it when none shows does nothing.
 */
class LoadingService private constructor() {

    private var activity: Activity? = null
    private var dialog: ProgressDialog? = null

    fun attachActivity(activity: Activity?) {
        this.activity = activity
    }

    fun showLoading() {
        // Falls back to the top activity when none is attached or the attached one is finishing.
        // With neither, nothing is shown.
        val host = activity?.takeUnless { it.isFinishing } ?: AppHolder.getTopActivity() ?: return
        // A dialog already on screen is kept, so a second call adds none.
        if (dialog?.isShowing == true) return
        dialog = ProgressDialog(host).apply {
            setCancelable(false)
            show()
        }
    }

    fun hideLoading() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    companion object {
        private val INSTANCE = LoadingService()

        @JvmStatic
        fun getInstance(): LoadingService = INSTANCE
    }
}
