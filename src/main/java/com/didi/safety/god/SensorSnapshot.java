package com.didi.safety.god;

/**
 * Read-only view of one sample: two coordinates and a label.
 */
public interface SensorSnapshot {
    double getX();

    double getY();

    String getLabel();
}
