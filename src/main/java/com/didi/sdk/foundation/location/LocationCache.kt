package com.didi.sdk.foundation.location

/**
 * The city last resolved by reverse-geocoding the driver's position.
 */
class LocationCache private constructor() {

    @Volatile
    var resolvedCityId: String = ""
        private set

    /**
     * Only the resolved city id is read back (by LocationProvider); the rest is what the reply carried.
     */
    @Suppress("UNUSED_PARAMETER")
    fun save(cityId: String?, resolvedCityId: String, cityName: String?, address: String?, district: String?, detailAddress: String?) {
        this.resolvedCityId = resolvedCityId
    }

    companion object {
        private val INSTANCE = LocationCache()

        @JvmStatic
        fun getInstance(): LocationCache = INSTANCE
    }
}
