package com.didi.sdk.business.api;

/**
 * Entry of the pay SDK: keeps the {@link PaySdk.PayConfig} the app gives it at start.
 */
public final class PayApi {

    private static final PayApi INSTANCE = new PayApi();

    /**
     * Null until init runs; a later init replaces it.
     */
    private PaySdk.PayConfig mConfig;

    private PayApi() {
    }

    public static PayApi getInstance() {
        return INSTANCE;
    }

    public void init(PaySdk.PayConfig config) {
        mConfig = config;
    }

    public PaySdk.PayConfig getConfig() {
        return mConfig;
    }
}
