package com.didi.sdk.business.api;

/**
 * The location service: how its callers hear of the city id that the driver's position resolves to.
 */
public interface LocationServiceProvider {

    interface GetCityIdCallback {
        void onSuccess(String cityId);

        /**
         * Carries no reason and no city id.
         */
        void onFail();
    }
}
