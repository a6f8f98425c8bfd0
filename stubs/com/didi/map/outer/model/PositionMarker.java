/*
 * Stand-in for the navigation map SDK's car-position marker (not served by any registry; no map is
 * drawn here): it keeps the options last set and answers its rotation and position from them.
 */
package com.didi.map.outer.model;

public class PositionMarker {

    private PositionMarkerOptions options;

    public PositionMarker(PositionMarkerOptions options) {
        this.options = options;
    }

    public PositionMarkerOptions getOptions() {
        return options;
    }

    public void setOptions(PositionMarkerOptions options) {
        this.options = options;
    }

    public float getRotateAngle() {
        return options.getRotateAngle();
    }

    public LatLng getPosition() {
        return options.getPosition();
    }
}
