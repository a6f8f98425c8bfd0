/*
 * Stand-in for the map router SDK's service play-order scene (not served by any registry): the scene the
 * navigation page is opened for.
 */
package com.didichuxing.map.maprouter.sdk.base;

public class ServicePlayOrderScene extends CruiseScene {}
