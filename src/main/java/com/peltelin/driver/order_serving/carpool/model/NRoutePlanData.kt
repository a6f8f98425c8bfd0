package com.peltelin.driver.order_serving.carpool.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One stop of a car-pool trip's planned route: the order it belongs to and where it is.
 */
class NRoutePlanData(
    @SerializedName("oid") val oid: String?,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("lat") val lat: Double = 0.0,
    @SerializedName("lng") val lng: Double = 0.0
) : Serializable
