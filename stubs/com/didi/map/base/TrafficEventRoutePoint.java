/*
 * Stand-in for the map engine's traffic event on the route (not served by any registry). Only named
 * by the navigation contract.
 */
package com.didi.map.base;

public class TrafficEventRoutePoint {
}
