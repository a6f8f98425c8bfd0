package com.didi.sdk.foundation.location.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * The reverse-geocode reply: the city found for the position in `data`, and the city the server
 * falls back to.
 */
class NGeoReverseResponse : BaseNetResponse() {
    /**
     * This top-level city_id is a separate field from data.city_id.
     */
    @SerializedName("city_id")
    var cityId: String? = null
    @SerializedName("default_city_id")
    var defaultCityId: String? = null
    @SerializedName("default_city_name")
    var defaultCityName: String? = null
    /**
     * No SerializedName here: the JSON keys match the field names.
     */
    var address: String? = null
    var district: String? = null
    var data: Data? = null

    /**
     * The city found for the position, as opposed to the fallback city fields above.
     */
    class Data {
        @SerializedName("city_id")
        var cityId: String? = null
        @SerializedName("city_name")
        var cityName: String? = null
        @SerializedName("detail_address")
        var detailAddress: String? = null
    }
}
