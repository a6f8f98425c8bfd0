/*
 * Stand-in for the common map SDK's camera move (not served by any registry): the new centre and,
 * when given, the new zoom level (NaN keeps the current one).
 */
package com.didi.common.map.model;

public final class CameraUpdate {

    final LatLng target;
    final double zoom;

    CameraUpdate(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public CameraPosition applyTo(CameraPosition current) {
        return new CameraPosition(target, Double.isNaN(zoom) ? current.zoom : zoom);
    }
}
