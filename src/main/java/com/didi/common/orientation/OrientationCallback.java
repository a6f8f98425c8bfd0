/*
 * Receives azimuth, pitch and roll updates pushed by OrientationListener.
 */
package com.didi.common.orientation;

public interface OrientationCallback {

    void onOrientationUpdate(float azimuth, float pitch, float roll);
}
