package com.didi.sdk.business.core.home.model

/**
 * Parts of the home page that the list shows as rows.
 */
class HomePageInfo {
    /** The platform rules row: a title and the rules' text. */
    class ServInfo {
        var title: String? = null
        var content: String? = null
    }
}
