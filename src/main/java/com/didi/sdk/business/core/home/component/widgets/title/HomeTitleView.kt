package com.didi.sdk.business.core.home.component.widgets.title

/**
 * The home title bar's events.
 */
class HomeTitleView {
    /** Posted on EventBus when the top push-message banner shows or hides. */
    class VisibilityEvent(val visible: Boolean)
}
