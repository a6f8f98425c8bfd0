package com.didi.hawiinav.route.hundredninetyfiveaxaehh;

/**
 * The time and distance left on a route, as the route server gives them.
 */
public class TravelInfo {
    public int timeSeconds;
    /**
     * Held as its own field and not derived from timeSeconds here.
     */
    public int timeMinutes;
    public int distance;
}
