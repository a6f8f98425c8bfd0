package com.didi.hawiinav.route.hundredninetyfiveaxaehh;

import com.didi.hawaii.utils.ObjectUtils;
import com.didi.hawiinav.base.BaseElement;
import com.didi.map.common.utils.GeoUtils;
import com.didi.map.outer.model.LatLng;

/**
 * Describes a named map position with a code, a road id and a LatLng, and offers copying, a
 * distance test, and equality on code, road id and position. The copy constructor carries type but
 * not name, while copy() carries name but not type. Both give the copy its own LatLng.
 */
public class RouteLocation extends BaseElement {
    static public final int KIND_0 = 0;

    public String name = "";
    public String code = "";
    public String roadId = "";
    public LatLng location;  // 经纬度

    public RouteLocation() {
    }

    public RouteLocation(RouteLocation source) {
        this.code = source.code;
        this.roadId = source.roadId;
        location = source.location != null ? new LatLng(source.location) : null;
        this.type = source.type;
    }

    /**
     * True only when both positions are known and their distance is at most the limit, with the
     * boundary included.
     */
    public boolean isWithin(RouteLocation loc, int distance) {
        if (location != null && loc.location != null) {
            if (GeoUtils.distanceBetween(location, loc.location) <= distance) {
                return true;
            }
        }
        return false;
    }

    public RouteLocation copy() {
        RouteLocation ret = new RouteLocation();
        ret.name = name;
        ret.code = code;
        ret.roadId = roadId;
        if (location != null) {
            ret.location = new LatLng(location);
        }
        return ret;
    }

    /**
     * name and type play no part, so two locations that differ only in name are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (object instanceof RouteLocation) {
            RouteLocation loc = (RouteLocation)object;
            if (!ObjectUtils.isEqual(loc.code, code)) {
                return false;
            }
            if (!ObjectUtils.isEqual(loc.roadId, roadId)) {
                return false;
            }
            if (!ObjectUtils.isEqual(loc.location, location)) {
                return false;
            }
            return true;
        }
        return false;
    }
}
