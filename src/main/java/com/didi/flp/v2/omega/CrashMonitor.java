/*
 * Sends key-value analytics events tagged with the device model and wall-clock time. The events
 * are gated by a sampling rate that is read once from a remote toggle and then cached for the life
 * of the process.
 */
package com.didi.flp.v2.omega;

import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didi.sdk.business.api.DeviceInfoProvider;

import java.util.HashMap;

/**
 * 收集发生崩溃的线程名。
 */
public class CrashMonitor {



    //普通工作线程
    public static final String WORK_THREAD_NAME = "flp_v3_work_thread";
    //定位组件内部线程
    public static final String internalThreadName = "flp_internal_thread";
    //运行eskf时的线程
    public static final String eskfThreadName = "eskf_work_thread";

    private static final String uploadControlKey = "loc_crash_monitor_omega_upload_control";
    private static final String sampleKey = "sample";
    private static final int ZERO = 0;
    private static final int UNSET = -1;
    private static int sampleValue = UNSET;//默认的未初始化值，只取一次，之后都是缓存的值

    public static final String EVENT_NAME = "pub_loc_crash_monitor_bt";

    /**
     * If the toggle is off, or its experiment lacks the sample parameter, the cached rate becomes
     * 0 and reporting stays off. A nonzero rate is in parts per thousand, so 100 keeps about 10%
     * of reports.
     */
    private static boolean isReportEnabled() {
        if (UNSET == sampleValue) {
            Toggle apoConfig =
                    com.didichuxing.apollo.sdk.Apollo.getToggle(uploadControlKey);
            if (apoConfig.allow()) {
                sampleValue = (int) apoConfig.getExperiment()
                        .getParam(sampleKey, ZERO);
            } else {
                sampleValue = ZERO;
            }
        }
        // The sampling draw is made afresh on every call, so each report is kept or dropped
        // independently.
        return sampleValue != ZERO && UNSET != sampleValue && Sampler.shouldSample(sampleValue);
    }

    //key-value模式

    /**
     * 上报
     */
    public static synchronized void report(String key, String value) {
        // Because report is synchronized on the class, the lazy rate load in isReportEnabled runs
        // for only one caller at a time.
        if (isReportEnabled()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(key, value);
            params.put("device_model", DeviceInfoProvider.getInstance().getModel());
            params.put("sys_time_stamp_ms", System.currentTimeMillis());
            OmegaSDK.trackEvent(EVENT_NAME, params);
        }
    }

}
