package com.didi.sdk.business.core.sfc.selectcity.model

import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The destination cities, grouped (the cities around first).
 */
class SFCDestCityResponse : BaseNetResponse() {
    /**
     * In the picker each group becomes a header row followed by one row holding the whole group.
     */
    var data: List<CityGroup>? = null

    class CityGroup {
        var title: String? = null
        var addresses: MutableList<Address>? = null
    }
}
