package com.didi.sdk.business.api

import android.widget.Toast
import androidx.annotation.StringRes
import com.peltelin.driver.app.AppHolder

/**
 * Short toasts on the application context; an empty text shows nothing.
 */
class ToastService private constructor() {

    fun showToast(text: String?) {
        if (text.isNullOrEmpty()) return
        Toast.makeText(AppHolder.getApplication(), text, Toast.LENGTH_SHORT).show()
    }

    fun showToast(@StringRes resId: Int) {
        // The resource is turned into text first, so an empty string resource shows nothing, like
        // an empty text.
        showToast(AppHolder.getApplication().getString(resId))
    }

    companion object {
        private val INSTANCE = ToastService()

        @JvmStatic
        fun getInstance(): ToastService = INSTANCE
    }
}
