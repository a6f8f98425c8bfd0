package com.didichuxing.tracklib;

/**
 * The coordinate system of the tracked points ("wgs84", "gcj02").
 */
public enum GPSCoordinate {
    WGS84("wgs84"),
    GCJ02("gcj02");

    private final String value;

    GPSCoordinate(String value) {
        this.value = value;
    }

    /**
     * The lower-case form, for example GCJ02 gives "gcj02".
     */
    public String getValue() {
        return value;
    }
}
