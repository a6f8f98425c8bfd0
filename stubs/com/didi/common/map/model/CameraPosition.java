/*
 * Stand-in for the common map SDK's camera position (not served by any registry): the point the
 * map is centred on and its zoom level.
 */
package com.didi.common.map.model;

public final class CameraPosition {

    public final LatLng target;
    public final double zoom;

    public CameraPosition(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
