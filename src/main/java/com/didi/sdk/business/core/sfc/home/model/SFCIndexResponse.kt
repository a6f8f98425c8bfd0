package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.business.core.home.api.model.HomeEmptyInfo
import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * The car-pool home (dSfcIndex): whether the driver signed, the agreement to sign, and what the
 * page shows instead when car-pool is closed in the city.
 */
class SFCIndexResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        /**
         * Stays false when the reply omits signed, so a missing field reads as unsigned.
         */
        var signed: Boolean = false

        @SerializedName("sfc_info")
        var sfcInfo: SFCInfo? = null

        /**
         * Null when the reply omits empty_info.
         */
        @SerializedName("empty_info")
        var emptyInfo: HomeEmptyInfo? = null
    }
}
