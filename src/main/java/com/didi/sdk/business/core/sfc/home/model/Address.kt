package com.didi.sdk.business.core.sfc.home.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A place a car-pool travel goes to: a city or a county.
 */
class Address : Serializable {
    var name: String? = null

    /**
     * Null when the reply omits city_id; being Serializable lets an Address travel in an Intent or
     * Bundle.
     */
    @SerializedName("city_id")
    var cityId: Int? = null
}
