package com.didi.vdr.entity;

/**
 * A location that dead reckoning delivers; ts is its time in milliseconds.
 */
public class DidiVDRLocation {

    public double latitude;
    public double longitude;
    public long ts;

    /**
     * Takes the values as given; coordinates are not range-checked.
     */
    public DidiVDRLocation(double latitude, double longitude, long ts) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.ts = ts;
    }
}
