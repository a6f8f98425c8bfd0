package com.didi.flp.utils;

import com.didi.sdk.business.api.BusinessLogger;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

/**
 * Logs a location under a tag; a location with a NaN value ("Nan") is also reported.
 */
public final class LocationLogger {

    private LocationLogger() {
    }

    public static void logLocation(String tag, DLocation location) {
        BusinessLogger.getInstance().log("[FLP] " + tag + " " + location);
        // Reported only when the tag is exactly "Nan"; the location itself is not checked for NaN.
        if ("Nan".equals(tag) && location != null) {
            NanReporter.reportNan(tag, location);
        }
    }
}
