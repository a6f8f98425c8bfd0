/*
 * Stand-in for the map router SDK's static pick-up scene (not served by any registry): the scene the
 * navigation page is opened for.
 */
package com.didichuxing.map.maprouter.sdk.base;

public class StaticPickUpScene extends Scene {}
