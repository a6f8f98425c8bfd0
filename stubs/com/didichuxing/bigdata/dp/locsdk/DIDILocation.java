/*
 * Stand-in for the navigation SDK's location fix (not served by any registry; no route is computed
 * here). Named by the app's navigation contracts; the location SDK's last fix carries its coordinates.
 */
package com.didichuxing.bigdata.dp.locsdk;

public class DIDILocation {

    private double latitude;
    private double longitude;

    public DIDILocation() {
    }

    public DIDILocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
