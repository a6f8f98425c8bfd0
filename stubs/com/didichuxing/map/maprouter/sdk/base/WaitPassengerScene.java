/*
 * Stand-in for the map router SDK's waiting for the passenger (type 1 via point, 0 or 2 terminal) scene (not served by any registry): the scene the
 * navigation page is opened for.
 */
package com.didichuxing.map.maprouter.sdk.base;

public class WaitPassengerScene extends Scene {
    private final int type;

    public WaitPassengerScene(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
