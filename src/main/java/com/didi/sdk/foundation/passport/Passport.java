package com.didi.sdk.foundation.passport;

/**
 * The driver's passport: the dispatch the driver is serving, when there is one.
 */
public final class Passport {

    private static final Passport INSTANCE = new Passport();

    /**
     * volatile, so a value set on one thread is seen by readers on others; null until set.
     */
    private volatile String dispatchId;

    private Passport() {
    }

    public static Passport getInstance() {
        return INSTANCE;
    }

    public String getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }
}
