/*
 * Groups string key constants for order, token and travel parameters, read through the companion
 * without an instance.
 */
package com.didi.sdk.business.core.sfc.pre.constants

class SFCTravelPreConstants {

    companion object {

        // orderId
        const val PARAMS_OID = "params_oid"

        // token
        const val PARAMS_TOKEN = "params_token"

        /**
         * This is the only key here whose value starts with bundle_data_ rather than params_.
         */
        const val PARAMS_TRAVEL_BEFORE_DETAIL = "bundle_data_travel_before_detail"

        // travelId
        const val PARAMS_TRAVEL_ID = "params_travel_id"
    }
}
