package com.didichuxing.bigdata.dp.locsdk.common;

/**
 * A location resolved from nearby Wi-Fi access points.
 */
public class DidiWifiLocation {

    public double latitude;
    public double longitude;
    public float accuracy;
    public long time;

    /**
     * Takes the values as given; nothing is checked or converted.
     */
    public DidiWifiLocation(double latitude, double longitude, float accuracy, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.time = time;
    }
}
