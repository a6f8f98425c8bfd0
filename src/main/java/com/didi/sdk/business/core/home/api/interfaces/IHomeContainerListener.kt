package com.didi.sdk.business.core.home.api.interfaces

/**
 * Told the height of the home container's title bar, which pages keep clear of.
 */
interface IHomeContainerListener {
    /**
     * Called with the new height each time the title bar's height changes.
     */
    fun onTitleBarHeightChanged(height: Int)
}
