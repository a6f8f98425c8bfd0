package com.didi.sdk.business.view.base

import android.view.View

/**
 * A view side of a page component: the view it shows.
 */
interface IView {
    /**
     * The view is nullable, so callers must handle a component that has none.
     */
    fun getView(): View?
}
