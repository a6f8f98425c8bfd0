/*
 * Callback that receives position updates with a type, sequence number and validity flag.
 */
package com.didi.hawiinav.core.camera;

import com.didi.map.outer.model.LatLng;

public interface OnPositionListener {

    void onPositionChanged(int type, int sequence, LatLng position, boolean valid);
}
