/*
 * Collects one-time startup and map-display metrics in a process-wide singleton and sends them
 * once as the Omega event map_element_show_time. Callers record timestamps, coordinates, codes and
 * the launch type into one shared map. Each record method keeps the first value for its key and
 * ignores later calls. recordAnnotationUpdate triggers fillDefaultsAndReport, which sets -1 for
 * missing time keys and sends the event only if it has not been sent since the last reset. Every
 * method is synchronized on the instance, so callers on any thread see one consistent map.
 */
package com.sdk.poibase;

import com.didi.sdk.business.api.BusinessLogger;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

/**
 * 绘图统计信息
 */
public class MapTimeTracker {
    /**
     * Created lazily in getInstance, whose static synchronization keeps a single instance even
     * under concurrent first calls.
     */
    private static MapTimeTracker instance;
    /**
     * Keys of the reported attributes. The *_time keys hold epoch milliseconds, the lat/lng keys
     * hold doubles, and the code, state, vendor and product keys hold ints.
     */
    public static final String mapFragmentCreateTime = "mapfragment_create_time";
    public static final String mainActivityCreateTime = "mainactivity_create_time";
    public static final String mainActivityOnStartTime = "mainactivity_onstart_time";
    public static final String appLaunchType = "app_launch_type";
    public static final String appLaunchTime = "app_launch_time";
    public static final String hot = "hot";
    public static final String cold = "cold";
    public static final String mapCreateTime = "map_create_time";
    public static final String mapInitializeTime = "map_initialize_time";
    public static final String mapShowTime = "map_show_time";
    public static final String locStartTime = "loc_start_time";
    public static final String locFirstCallbackTime = "loc_first_callback_time";
    public static final String locFirstShowLng = "loc_first_show_lng";
    public static final String locFirstShowLat = "loc_first_show_lat";
    public static final String locFirstShowTime = "loc_first_show_time";
    public static final String pinRequestLng = "pin_request_lng";
    public static final String pinRequestLat = "pin_request_lat";
    public static final String pinRequestTime = "pin_request_time";
    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String pinResponseState = "pin_response_state";
    public static final String pinResponseTime = "pin_response_time";
    public static final String mapVendor = "map_vendor";
    public static final String addProductIdTime = "add_productid_time";
    public static final String productId = "productid";
    public static final String locFirstErrCode = "loc_first_err_code";
    public static final String locFirstErrTime = "loc_first_err_time";
    public static final String locationPoiRequestTime = "locationpoi_request_time";
    public static final String locationPoiResponseCode = "locationpoi_response_code";
    public static final String locationPoiResponseTime = "locationpoi_response_time";
    public static final String splashStartTime = "splash_start_time";
    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateLat = "annotation_update_lat";
    public static final String annotationUpdateTime = "annotation_update_time";
    public static final String bubbleShowTime = "bubble_show_time";
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat3 = "pin_result_lat3";
    public static final String pinResultLng3 = "pin_result_lng3";
    public static final String mapViewAdjustEndTime = "mapview_adjust_end_time";
    public static final String mapViewAdjustCount = "mapview_adjust_count";
    public static final String internalMapInitializedTime = "internal_map_initialized_time";

    /**
     * Set once the event is sent; only reset clears it, so any later report attempt is skipped.
     */
    private boolean reported = false;
    /**
     * Holds mixed value types: Long timestamps, Double coordinates, Integer codes and -1 defaults,
     * and the String launch type. All of them go straight into the event attributes.
     */
    private Map<String, Object> timestamps = new HashMap<String, Object>();

    private MapTimeTracker() {
    }

    public static synchronized MapTimeTracker getInstance() {
        if (instance == null) {
            instance = new MapTimeTracker();
        }
        return instance;
    }

    public synchronized void recordTime(String key) {
        long ts = System.currentTimeMillis();
        // Every call is logged, repeats included, but only the first timestamp per key is stored:
        // calls at 1000 and 1500 ms leave 1000.
        BusinessLogger.getInstance().info("Track", String.format("%s=%s", key, ts));
        if (!timestamps.containsKey(key)) {
            timestamps.put(key, ts);
        }
    }

    public synchronized void checkState() {

        if (timestamps == null) {
            return;
        }
    }

    /**
     * The type key is the guard, so passing a null type stores null and leaves the guard open; a
     * later call then overwrites both type and time.
     */
    public synchronized void recordAppLaunch(String type) {
        if (timestamps.get(appLaunchType) == null) {
            timestamps.put(appLaunchType, type);
            timestamps.put(appLaunchTime, System.currentTimeMillis());
        }
    }

    /**
     * Uses the same first-write-wins rule as recordTime but without logging, and the vendor,
     * location, pin and product methods below follow it as well.
     */
    public synchronized void recordMapCreate() {
        if (timestamps.get(mapCreateTime) == null) {
            timestamps.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapInitialize() {
        if (timestamps.get(mapInitializeTime) == null) {
            timestamps.put(mapInitializeTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapShow() {
        if (timestamps.get(mapShowTime) == null) {
            timestamps.put(mapShowTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapVendor(int vendor) {
        if (timestamps.get(mapVendor) == null) {
            timestamps.put(mapVendor, vendor);
        }
    }

    /**
     * Only the lng key guards the group, so the three values are written together or not at all.
     */
    public synchronized void recordLocFirstShow(double lng, double lat) {
        if (timestamps.get(locFirstShowLng) == null) {
            timestamps.put(locFirstShowLng, lng);
            timestamps.put(locFirstShowLat, lat);
            timestamps.put(locFirstShowTime, System.currentTimeMillis());
        }
    }

    /**
     * Stores the caller-supplied time instead of reading the clock, unlike the map lifecycle
     * methods.
     */
    public synchronized void recordPinRequest(double lng, double lat, long time) {
        if (timestamps.get(pinRequestLng) == null) {
            timestamps.put(pinRequestLng, lng);
            timestamps.put(pinRequestLat, lat);
            timestamps.put(pinRequestTime, time);
        }
    }

    public synchronized void recordPinResponse(double lng, double lat, int state, long time) {
        if (timestamps.get(pinResponseLng) == null) {
            timestamps.put(pinResponseLng, lng);
            timestamps.put(pinResponseLat, lat);
            timestamps.put(pinResponseState, state);
            timestamps.put(pinResponseTime, time);
        }
    }

    /**
     * Each of the three result slots keeps its first point and is guarded on its lat key. The
     * slots are independent, so slot 2 can fill while slot 1 is still empty.
     */
    public synchronized void recordPinResult1(double lng, double lat){
        if(timestamps.get(pinResultLat1) == null){
            timestamps.put(pinResultLat1, lat);
            timestamps.put(pinResultLng1, lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat){
        if(timestamps.get(pinResultLat2) == null){
            timestamps.put(pinResultLat2, lat);
            timestamps.put(pinResultLng2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat){
        if(timestamps.get(pinResultLat3) == null){
            timestamps.put(pinResultLat3, lat);
            timestamps.put(pinResultLng3, lng);
        }
    }

    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        if (timestamps.get(annotationUpdateLng) == null) {
            timestamps.put(annotationUpdateLng, lng);
            timestamps.put(annotationUpdateLat, lat);
            timestamps.put(annotationUpdateTime, time);
        }
        // Runs after the guard on every call, so each annotation update attempts a report, but
        // only the first one since a reset actually sends.
        fillDefaultsAndReport();
    }

    /**
     * The parameter shadows the productId key constant, which is why the key is qualified with the
     * class name.
     */
    public synchronized void recordAddProductId(int productId) {
        if (timestamps.get(MapTimeTracker.productId) == null) {
            timestamps.put(MapTimeTracker.productId, productId);
            timestamps.put(addProductIdTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocFirstErr(int code) {
        if (timestamps.get(locFirstErrCode) == null) {
            timestamps.put(locFirstErrCode, code);
            timestamps.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocationPoiResponse(int code) {
        if (timestamps.get(locationPoiResponseCode) == null) {
            timestamps.put(locationPoiResponseCode, code);
            timestamps.put(locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * Clears every recorded value and re-arms the report, so the next cycle records from scratch
     * and can send once more.
     */
    public synchronized void reset() {
        this.timestamps.clear();
        reported = false;
    }

    /**
     * Fills -1 for whichever of the ten time keys are still unset, so the event always carries
     * them. Coordinate, code and vendor keys stay absent if they were never recorded: with no pin
     * request, pin_request_time is -1 while pin_request_lng and pin_request_lat are missing.
     */
    public synchronized void fillDefaultsAndReport() {
        if (timestamps.get(mapCreateTime) == null) {
            // -1 is boxed as an Integer, unlike the Long timestamps it stands in for.
            timestamps.put(mapCreateTime, -1);
        }
        if (timestamps.get(mapInitializeTime) == null) {
            timestamps.put(mapInitializeTime, -1);
        }
        if (timestamps.get(locFirstShowTime) == null) {
            timestamps.put(locFirstShowTime, -1);
        }
        if (timestamps.get(mapShowTime) == null) {
            timestamps.put(mapShowTime, -1);
        }
        if (timestamps.get(pinRequestTime) == null) {
            timestamps.put(pinRequestTime, -1);
        }
        if (timestamps.get(pinResponseTime) == null) {
            timestamps.put(pinResponseTime, -1);
        }
        if (timestamps.get(annotationUpdateTime) == null) {
            timestamps.put(annotationUpdateTime, -1);
        }
        if (timestamps.get(addProductIdTime) == null) {
            timestamps.put(addProductIdTime, -1);
        }
        if (timestamps.get(locFirstErrTime) == null) {
            timestamps.put(locFirstErrTime, -1);
        }
        if (timestamps.get(internalMapInitializedTime) == null) {
            timestamps.put(internalMapInitializedTime, -1);
        }

        // After the first report, defaults are still filled on later calls, but no second event is
        // sent until reset.
        if (!reported) {
            Event event = Omega.newEvent("map_element_show_time");
            // Copies the whole map, including any extra keys stored through recordTime.
            event.putAllAttrs(timestamps);
            event.putNetType();
            Omega.trackEvent(event);
            reported = true;
        }
    }
}
