/*
 * Stand-in for the map router SDK's car-pool travel detail scene (not served by any registry): the scene the
 * navigation page is opened for.
 */
package com.didichuxing.map.maprouter.sdk.base;

public class SfcTravelDetailScene extends Scene {}
