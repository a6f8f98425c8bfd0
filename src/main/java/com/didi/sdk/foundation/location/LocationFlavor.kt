/*
 * Resolves the current city id with a POST reverse-geocoding request and reports the outcome to
 * two callbacks. updateCityId reads host, path and the county flag from the cached ReverseGeoInfo
 * config. It attaches coordinates only for registered users. On a valid reply it either caches the
 * result through saveGeoReverseInfo or signals a retry through RetryCallback, and then calls
 * onSuccess.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.DeviceInfoProvider
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.LocationServiceProvider
import com.didi.sdk.business.api.ReverseGeoInfo
import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.foundation.location.model.NGeoReverseResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.StringUtils

class LocationFlavor{
    companion object{
        /**
         * @param retryCount 大于0时允许重试
         */
        @JvmStatic
        fun updateCityId(callback: LocationServiceProvider.GetCityIdCallback, retryCallback: RetryCallback, retryCount: Int) {
            // Without a cached ReverseGeoInfo the method returns at once, so neither callback is
            // ever invoked.
            val reverseResponse: ReverseGeoInfo = LocationProvider.getInstance().reverseGeoInfo ?: return
            val config: ReverseGeoInfo.Config? = reverseResponse.getConfig()

            // A missing config or params falls back to an empty path and host, and needCounty
            // defaults to false.
            val path: String? = config?.params?.path ?: ""
            val host: String? = config?.params?.host ?: ""
            val needCounty: Boolean = config?.params?.isNeedCounty ?: false

            val request = NetRequest.Builder()
                    .method(NetRequestType.POST)
                    .path(path)
                    .host(host)
                    .addParam("ddfp", DeviceInfoProvider.getInstance().getDdfp())
                    .addParam("city_id", LocationProvider.getInstance().getCityId())

            // Coordinates and the county flag are sent only when the user is registered and a
            // location is known; otherwise the request carries just ddfp and city_id.
            if (UserInfoProvider.getInstance().getUserInfo().isRegistered()) {
                val latLng = LocationProvider.getInstance().getLatLng()
                if (latLng != null) {
                    BusinessLogger.getInstance().log("反解城市id，账户已准入 -> 添加经纬度")
                    if (needCounty) {
                        request.addParam("is_need_county", 1)
                    }
                    request.addParam("lat", latLng!!.lat)
                    request.addParam("lng", latLng!!.lng)
                } else {
                    BusinessLogger.getInstance().log("反解城市id，账户已准入 -> 添加经纬度失败")
                }
            } else {
                BusinessLogger.getInstance().log("反解城市id，账户未准入 -> 不添加经纬度")
            }

            NetRequestManager.getInstance().send(request.build(), object : NetRequestCallback<NGeoReverseResponse> {
                override fun onReceiveResponse(id: String?, result: NGeoReverseResponse?) {
                    // A null result or any non-zero errno fails the call without touching the
                    // cache or the retry callback.
                    if (result == null || result.errno != 0) {
                        callback.onFail()
                        return
                    }
                    // Prefers data.cityId and falls back to defaultCityId; for example, an empty
                    // data.cityId with defaultCityId "5" yields "5".
                    val cityId: String = if (!com.didi.sdk.tools.utils.StringUtils.isEmpty(result.data?.cityId)) {
                        result.data?.cityId ?: ""
                    } else {
                        result.defaultCityId ?: ""
                    }

                    // An empty id or the literal "0" counts as a failure.
                    if (com.didi.sdk.tools.utils.StringUtils.isEmpty(cityId) || (("0") == cityId)) {
                        callback.onFail()
                        return
                    }

                    // A retry is signalled only when the retry limit is positive, the id differs
                    // from the fallback city id and retryCount is above zero. In that case the
                    // result is cached only if no city id is stored yet, so an existing stored id
                    // is kept.
                    if ((UserInfoProvider.getInstance().getRetryLimit() > 0) && cityId != UserInfoProvider.getInstance().getFallbackCityId() && retryCount > 0) {
                        //重试
                        if (com.didi.sdk.tools.utils.StringUtils.isEmpty(LocationProvider.getInstance().getCityId())) {
                            saveGeoReverseInfo(result, cityId)
                        }
                        retryCallback.onRetryRequestGeo(true)
                    } else {
                        saveGeoReverseInfo(result, cityId)
                        retryCallback.onRetryRequestGeo(false)
                    }
                    // onSuccess fires in both branches, always after the retry callback has run.
                    callback.onSuccess(cityId)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onFail()
                }
            })
        }

        /**
         * Stores the response's top-level cityId next to the chosen id, preferring data.cityName
         * over defaultCityName, together with the address, district and detail address.
         */
        private fun saveGeoReverseInfo(response: NGeoReverseResponse, cityId: String) {
            LocationCache.getInstance().save(
                    response.cityId,
                    cityId,
                    if (!StringUtils.isEmpty(response.data?.cityName)) {
                        response.data?.cityName
                    } else {
                        response.defaultCityName
                    },
                    response.address,
                    response.district,
                    response.data?.detailAddress
            )
        }
    }

    /**
     * Receives true when updateCityId wants another request and false when the result was stored
     * as final.
     */
    interface RetryCallback {
        fun onRetryRequestGeo(isRetry: Boolean)
    }
}
