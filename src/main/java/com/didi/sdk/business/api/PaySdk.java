package com.didi.sdk.business.api;

/**
 * The pay SDK's contract with the app: the settings the app hands it at start.
 */
public interface PaySdk {

    /** Read on each call, so that a later login or host change is picked up. */
    interface PayConfig {
        String getToken();

        String getMerchantId();

        String getHost();

        int getPlatform();
    }
}
