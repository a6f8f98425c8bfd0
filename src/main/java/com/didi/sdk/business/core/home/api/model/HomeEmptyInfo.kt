package com.didi.sdk.business.core.home.api.model

/**
 * What an unavailable page shows instead of its content.
 */
class HomeEmptyInfo {
    /**
     * Both content and its text may be null; check both.
     */
    var content: Content? = null

    class Content {
        var text: String? = null
    }
}
