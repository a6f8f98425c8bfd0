/*
 * Stand-in for the navigation map SDK's drawn map element (marker, line; not served by any
 * registry). Only named by the navigation contract.
 */
package com.didi.map.outer.model;

public interface MapElement {
}
