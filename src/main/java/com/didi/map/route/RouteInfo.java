/*
 * Plain mutable holder for a route's endpoints, intermediate points, identity and motion values,
 * together with its raw bytes and navigation options; data starts null.
 */
package com.didi.map.route;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public class RouteInfo {
    public byte[] data = null;
    public LatLng origin;
    public LatLng destination;
    public List<LatLng> passPoints;
    public int routeId;
    public String routeName;
    public int priority;
    public float speed;
    public float heading;
    public com.didi.navi.outer.navigation.NavRouteOptions navOptions;
}
