package com.didi.sdk.business.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports that a server-tracked item was shown, as a tracking event.
 */
public final class ExposureReporter {

    private static final ExposureReporter INSTANCE = new ExposureReporter();

    private ExposureReporter() {
    }

    public static ExposureReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Sends one "hh_exposure_sw" event whose attributes are the item's track id and how many times
     * it was shown.
     */
    public void reportExposure(String trackId, int count) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("track_id", trackId);
        attrs.put("count", count);
        OmegaTracker.getInstance().trackEvent("hh_exposure_sw", attrs);
    }
}
