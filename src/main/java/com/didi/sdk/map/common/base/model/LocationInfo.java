package com.didi.sdk.map.common.base.model;

/**
 * A located position.
 */
public class LocationInfo {
    public double latitude;
    public double longitude;
    public double altitude;
}
