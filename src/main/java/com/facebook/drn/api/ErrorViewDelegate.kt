package com.facebook.drn.api

import android.content.Context
import android.view.View

/**
 * Supplies the view a container shows when loading fails; onClick should trigger a reload.
 */
interface ErrorViewDelegate {
    /**
     * Create a Default Error View.
     * @param onClick Reload Page Callback
     *
     * @return a view that will show when error occurs
     */
    fun createContentView(context: Context, onClick: () -> Any): View

}
