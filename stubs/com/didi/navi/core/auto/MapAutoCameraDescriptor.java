/*
 * Stand-in for the navigation engine's auto-camera step (not served by any registry): where the
 * camera goes, how it turns, which step it is and when it ends.
 */
package com.didi.navi.core.auto;

import com.didi.map.outer.model.LatLng;

public class MapAutoCameraDescriptor {
    public LatLng center;
    public int index;
    public float rotateAngle;
    public long endTime;
}
