package com.didichuxing.bigdata.dp.locsdk.common;

import java.util.HashMap;
import java.util.Map;

/**
 * A location the location SDK hands to its listeners: WGS-84 coordinates, accuracy in metres,
 * bearing in degrees, speed in m/s, the fix time and extras keyed by their class name.
 */
public class DLocation {

    public double latitude;
    public double longitude;
    /**
     * Not set by the constructor: altitude stays 0 and provider null until assigned.
     */
    public double altitude;
    public float accuracy;
    public float bearing;
    public float speed;
    public long time;
    public String provider;

    /**
     * One extra per class: a second extra of the same class replaces the first.
     */
    private final Map<String, Object> extras = new HashMap<>();

    public DLocation(double latitude, double longitude, float accuracy, float bearing, float speed, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.bearing = bearing;
        this.speed = speed;
        this.time = time;
    }

    public void putDLocationExtra(DLocationExtra extra) {
        // Keyed by the runtime class name, so a subclass is found only under its own class.
        extras.put(extra.getClass().getName(), extra);
    }

    public <T> T getDLocationExtra(Class<T> type) {
        Object extra = extras.get(type.getName());
        // Null when there is no extra for the type or it is of another type.
        return type.isInstance(extra) ? type.cast(extra) : null;
    }

    public Map<String, Object> getDLocationExtraMap() {
        // The live map: changes to it change this location.
        return extras;
    }

    @Override
    public String toString() {
        return "DLocation{lat=" + latitude + ", lng=" + longitude + ", acc=" + accuracy + ", bearing=" + bearing
                + ", speed=" + speed + ", time=" + time + ", provider=" + provider + ", extras=" + extras + "}";
    }
}
