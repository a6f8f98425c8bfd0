package com.didi.safety.god;

/**
 * Read-only view of one sample: a latitude, a longitude and a label.
 */
public interface SensorSnapshot {
    double getLatitude();

    double getLongitude();

    String getLabel();
}
