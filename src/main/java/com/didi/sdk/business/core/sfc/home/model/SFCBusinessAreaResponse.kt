package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The business areas around the driver (dBusinessArea).
 */
class SFCBusinessAreaResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        /**
         * Null when the reply omits areas, which is distinct from an empty list.
         */
        var areas: List<Address>? = null
    }
}
