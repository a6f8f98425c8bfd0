/*
 * Delivers a reverse-geocoding result as an RpcPoi, or signals failure without details.
 */
package com.didi.sdk.business.api.interfaces

import com.sdk.poibase.model.RpcPoi

interface IReverseGeoPoiCallback {

    fun onSuccess(address: RpcPoi)

    fun onFail()
}
