package com.didi.sdk.foundation.location

/**
 * The city last resolved by reverse-geocoding the driver's position.
 */
class LocationCache private constructor() {

    /**
     * Volatile so that a save on one thread is visible to readers on others. The two fields are
     * not updated together atomically.
     */
    @Volatile
    var resolvedCityId: String = ""
        private set

    @Volatile
    var cityName: String = ""
        private set

    /**
     * Only the resolved city id and name are read back (by LocationProvider); the rest is what the reply carried.
     */
    @Suppress("UNUSED_PARAMETER")
    fun save(cityId: String?, resolvedCityId: String, cityName: String?, address: String?, district: String?, detailAddress: String?) {
        this.resolvedCityId = resolvedCityId
        // A null name is stored as an empty string.
        this.cityName = cityName ?: ""
    }

    companion object {
        private val INSTANCE = LocationCache()

        @JvmStatic
        fun getInstance(): LocationCache = INSTANCE
    }
}
