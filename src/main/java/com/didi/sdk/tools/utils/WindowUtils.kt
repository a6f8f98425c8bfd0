package com.didi.sdk.tools.utils

import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Window helpers for dialogs.
 */
object WindowUtils {

    /**
     * Gives the window a plain colour background; with [noPadding] the decor view's padding is
     * cleared too, so the content fills the window. A null window does nothing.
     */
    @JvmStatic
    fun setWindowBackground(window: Window?, @ColorRes colorRes: Int, noPadding: Boolean) {
        window ?: return
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(window.context, colorRes)))
        if (noPadding) {
            window.decorView.setPadding(0, 0, 0, 0)
        }
    }
}
