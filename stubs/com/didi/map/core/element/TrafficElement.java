/*
 * Stand-in for the map engine's traffic-event element (not served by any registry). Only named by
 * the navigation contract.
 */
package com.didi.map.core.element;

public class TrafficElement {
}
