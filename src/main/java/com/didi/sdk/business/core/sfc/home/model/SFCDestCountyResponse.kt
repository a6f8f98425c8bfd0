package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The counties of a destination city (dGetDestCountyInfo).
 */
class SFCDestCountyResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        /**
         * Mutable, so holders may change the list in place; null when the reply omits it.
         */
        var counties: MutableList<Address>? = null
    }
}
