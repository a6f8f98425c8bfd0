/*
 * Mutable route-segment record with an index range and end points; passCount and stepFlag start at
 * zero.
 */
package com.didi.map.route;

import com.didi.map.outer.model.LatLng;

public class RouteSegment {
    public int startIndex;
    public int endIndex;

    public LatLng startPoint;
    public LatLng endPoint;
    public int passCount = 0;
    public int stepFlag = 0;
    public int type;
}
