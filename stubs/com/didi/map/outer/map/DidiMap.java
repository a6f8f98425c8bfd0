/*
 * Stand-in for the navigation map SDK's map (not served by any registry; the map renderer is not
 * rebuilt). Only its bounds type is named, by the navigation contract.
 */
package com.didi.map.outer.map;

public class DidiMap {

    /** A screen rectangle the camera keeps clear. */
    public static class ViewBounds {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }
}
