/*
 * Counts the locations it receives and records gaps of at least 1.5 s between consecutive GPS
 * timestamps. Once 15 minutes of location time have passed, it sends the count and the gaps as an
 * analytics event if uploading is enabled. The first location after a reset only starts the
 * interval. Counters are cleared after each interval whether or not the event was sent, and all
 * state is static with no locking.
 */
package com.didi.flp.v2.omega;

import com.didi.sdk.business.api.BusinessLogger;
import com.didi.vdr.VDRToggle;
import com.didi.vdr.entity.DidiVDRLocation;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didi.sdk.business.api.DeviceInfoProvider;

import java.util.HashMap;

/**
 *
 * 统计定位点送到算法模块的点的数量
 */
public class RecAlgoOmegaUtils {
    public static long lastOmegaUploadTime;
    public static long lastLocTs;
    /**
     * Locations received in the current interval, including the one that closes it.
     */
    public static int locTotalCount;
    /**
     * 记录定位间隔不符合预期的场景
     * <上一定位点gps时间戳，与上一点的间隔>
     */
    public static HashMap<Long, Long> delayInfo = new HashMap<>();
    /**
     * 15 * 60 * 1000 = 900000 ms, measured in location timestamps rather than wall-clock time.
     */
    public static final long UPLOAD_INTERVAL_MS = 15 * 60 * 1000;

    //定位间隔不小于1.5秒就记录
    public static final long minDelayMs = 1500;
    public static final String EVENT_NAME = "pub_loc_receive_from_algo_bt";

    public RecAlgoOmegaUtils() {
    }


    /**
     * Clears only the timestamps; the count and the gaps remain until resetCounters runs.
     */
    public static void resetLastTimes() {
        lastOmegaUploadTime = 0;
        lastLocTs = 0;
    }

    public static void resetCounters() {
        locTotalCount = 0;
        delayInfo.clear();
    }

    public static void onLocation(DidiVDRLocation location) {
        locTotalCount++;
        // On the first location lastLocTs is 0, so no gap is recorded. Timestamps 1000 then 3000
        // record the entry 1000 -> 2000.
        long delta = location.ts - lastLocTs;
        if(lastLocTs > 0 && delta >= minDelayMs) {
            delayInfo.put(lastLocTs, delta);
        }
        lastLocTs = location.ts;
        if (lastOmegaUploadTime == 0) {
            // first time received a rec-location called
            BusinessLogger.getInstance().log( "LocRecAlgoOmegaUtils lastOmegaUploadTime is zero,not upload" + location.ts);
            lastOmegaUploadTime = location.ts;
            return;
        }
        long ts = location.ts;
        long gap = ts - lastOmegaUploadTime;
        if (gap >= UPLOAD_INTERVAL_MS) {

            if (VDRToggle.isUploadEnabled()) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("loc_total_count", locTotalCount);
                if(!delayInfo.isEmpty()) {
                    params.put("delay_info_array", delayInfo.toString());
                }
                params.put("device_model", DeviceInfoProvider.getInstance().getModel());
                params.put("order_id", com.didi.flp.v2.FlpRuntimeState.orderId);
                params.put("driver_state", com.didi.flp.v2.FlpRuntimeState.driverState);
                params.put("is_back_ground", DeviceInfoProvider.getInstance().isBackground());
                OmegaSDK.trackEvent(EVENT_NAME, params);
            }
            // The next interval starts at this location's time rather than at the threshold, so
            // any overshoot carries into the following interval.
            lastOmegaUploadTime = location.ts;
            resetCounters();
        }
    }




}
