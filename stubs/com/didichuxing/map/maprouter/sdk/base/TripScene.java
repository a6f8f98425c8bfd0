/*
 * Stand-in for the map router SDK's trip (type 1 via point, 0 or other terminal) scene (not served by any registry): the scene the
 * navigation page is opened for.
 */
package com.didichuxing.map.maprouter.sdk.base;

public class TripScene extends Scene {
    private final int type;

    public TripScene(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
