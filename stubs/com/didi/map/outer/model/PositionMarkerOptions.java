/*
 * Stand-in for the navigation map SDK's options of the car-position marker (not served by any
 * registry): the marker's rotation and position, set in place and returned for chaining.
 */
package com.didi.map.outer.model;

public final class PositionMarkerOptions {

    private float rotateAngle;
    private LatLng position;

    public PositionMarkerOptions rotateAngle(float angle) {
        rotateAngle = angle;
        return this;
    }

    public PositionMarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public LatLng getPosition() {
        return position;
    }
}
