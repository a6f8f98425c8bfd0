/*
 * Moves the map camera to a point, either instantly or with a 100 ms animation, optionally jumping
 * to zoom 18. It also schedules a delayed check that reports when the map has settled on the
 * departure point. That check depends on the departure marker firing its animation-end listener
 * and on the callback supplying the departure POI.
 */
package com.didi.sdk.map.mappoiselect.util;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.business.api.BusinessLogger;
import com.didi.sdk.map.mappoiselect.departure.listener.DepartureCallback;
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker;
import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;
import com.didi.sdk.tools.utils.AsyncTaskRunner;

public class MapCameraHelper {

    private static final String TAG = "MapCameraHelper";

    public static void moveCamera(Map map, LatLng center) {
        // Defaults to an animated move that keeps the current zoom.
        moveCamera(map, center, true, false);
    }

    public static void moveCamera(Map map, LatLng center, boolean animateCamera, boolean reachMaxLevel) {
        // A null map or a null center makes the call do nothing, not even stop an ongoing
        // animation.
        if (center == null || map == null) return;
        // Halts any running camera animation so the new update starts from the current position.
        map.stopAnimation();
        if (!animateCamera) {
            if(reachMaxLevel){
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 18.0F));
            }else{
                map.moveCamera(CameraUpdateFactory.newLatLng(center));
            }

        } else {
            BusinessLogger.getInstance().info(TAG, "animateCamera " + center);

            // Logs the camera target before and after the animateCamera call, so the two logged
            // centers can be compared.
            LatLng geoPoint1 = map.getCameraPosition().target;
            BusinessLogger.getInstance().info(TAG, "map center before moveCamera:" + geoPoint1);
            if(reachMaxLevel){
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(center, 18.0F), 100, null);
            }else{
                map.animateCamera(CameraUpdateFactory.newLatLng(center), 100, null);
            }

            LatLng geoPoint2 = map.getCameraPosition().target;
            BusinessLogger.getInstance().info(TAG, "map center after moveCamera:" + geoPoint2);
        }
    }


    public static void checkCenterAfterMarkerShown(final Map map, final HpDepartureMarker departureMarker, final DepartureCallback callback, long delay) {
        // After the delay, only installs a listener on the marker. If the marker is null, nothing
        // is registered and the callback is never notified.
        AsyncTaskRunner.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (departureMarker != null) {
                    departureMarker.setAnimationListener(new DepartureMarkerView.AnimationListener() {
                        @Override
                        public void onAnimationEnd() {
                            // once the marker animation ends, check whether the map is still centered on the departure point
                            LatLng endPoint = new LatLng(callback.getDeparturePoi().base_info.lat, callback.getDeparturePoi().base_info.lng);
                            LatLng geoPoint = map.getCameraPosition().target;
                            // Uses approximate equality, with a tolerance of 0.00001 degrees per
                            // axis, so tiny drift still counts as centered. The callback must also
                            // report that the center check is enabled.
                            if (geoPoint != null && GeoUtils.isApproxEqual(endPoint, geoPoint)) {
                                if (callback.isCenterCheckEnabled()) {
                                    callback.onDepartureCentered();
                                }
                            }
                        }
                    });
                }
            }
        }, delay);
    }

}
