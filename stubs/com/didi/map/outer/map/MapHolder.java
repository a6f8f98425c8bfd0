/*
 * Stand-in for the navigation map SDK's map view holder (not served by any registry; the map
 * renderer is not rebuilt). Only named by the navigation contract.
 */
package com.didi.map.outer.map;

public class MapHolder {
}
