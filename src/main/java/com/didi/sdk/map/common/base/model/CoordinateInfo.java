package com.didi.sdk.map.common.base.model;

import com.didi.common.map.model.LatLng;

/**
 * A map point with the coordinate system it is given in (e.g. "gcj02").
 */
public class CoordinateInfo {
    public final LatLng latLng;
    public final String coordinateType;

    public CoordinateInfo(LatLng latLng, String coordinateType) {
        this.latLng = latLng;
        this.coordinateType = coordinateType;
    }
}
