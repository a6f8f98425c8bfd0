/*
 * Samples system, Java heap and native heap memory figures and sends them as an analytics event,
 * only while an order id is set and driver state equals 4. onLocation feeds it GPS timestamps.
 * collect enforces a start delay after the order's first fix, a maximum collection span and a
 * minimum spacing between samples, all read from remote parameters that loadParams must have
 * stored. A second remote toggle, read once and cached, gives a per-thousand sampling rate. All
 * state is in static fields with no locking.
 */
package com.didi.flp.v2.omega;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Toggle;
import com.didi.sdk.business.api.BusinessLogger;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didi.sdk.business.api.DeviceInfoProvider;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MemoryCollector {

    /**
     * GPS time of the last sampling period, whether it was reported or dropped by sampling; it
     * stays 0 until the first one.
     */
    public static long lastCollectTs;
    /**
     * GPS time at which collection for the current order began; 0 makes the next collect call
     * anchor it again.
     */
    public static long firstTs;
    /**
     * Order id from the previous collect call, compared to detect a switch to a new order.
     */
    public static String lastOrderId = "";

    /**
     * Stays -1 until loadParams succeeds, and any non-positive value blocks collection; the same
     * holds for the two fields below.
     */
    public static int sampleTimeMs = -1;// 10000ms
    private static final String SAMPLE_TIME_KEY = "sample_time";

    public static int maxCollectTimeMs = -1;// 180000ms
    private static final String MAX_COLLECT_TIME_KEY = "max_collect_time";

    public static int startDelayMs = -1;// 60000ms
    private static final String START_DELAY_KEY = "collect_start_delay_time";

    public static final String EVENT_NAME = "pub_loc_memory_collect_bt";
    private static final String UPLOAD_CONTROL_KEY = "loc_memory_collect_upload_control";
    private static final String paramsKey = "loc_memory_collect_params_config";
    private static final int zeroConst = 0;
    private static final int UNSET = -1;
    private static final String SAMPLE_KEY = "sample";
    private static int cachedSample = UNSET;//默认的未初始化值，只取一次，之后都是缓存的值

    /**
     * 只在第一次调用时触发apollo读取，下一次使用会使用缓存中的值
     */
    private static boolean isSampled() {
        if (UNSET == cachedSample) {
            Toggle apoConfig =
                    com.didichuxing.apollo.sdk.Apollo.getToggle(UPLOAD_CONTROL_KEY);
            if (apoConfig.allow()) {
                cachedSample = (int) apoConfig.getExperiment()
                        .getParam(SAMPLE_KEY, zeroConst);
            } else {
                cachedSample = zeroConst;
            }
        }
        return cachedSample != zeroConst && UNSET != cachedSample && Sampler.shouldSample(cachedSample);
    }

    /**
     * Returns the sample interval, maximum span and start delay in that order. Missing keys
     * default to 10000, 180000 and 60000 ms, and the method returns null when the toggle is off.
     */
    public static int[] getCollectParams() {
        Toggle apoConfig =
                com.didichuxing.apollo.sdk.Apollo.getToggle(paramsKey);
        if (apoConfig.allow()) {
            return new int[]{
                    (int) apoConfig.getExperiment().getParam(SAMPLE_TIME_KEY,10 * 1000),
                    (int)apoConfig.getExperiment().getParam(MAX_COLLECT_TIME_KEY,180000),
                    (int)apoConfig.getExperiment().getParam(START_DELAY_KEY,60000)};
        }
        return null;
    }

    /**
     * When the toggle is off the fields keep their previous values, so before any successful load
     * they stay -1 and collect returns early.
     */
    public static void loadParams() {
        int[] params = getCollectParams();
        if(params != null) {
            sampleTimeMs = params[0];
            maxCollectTimeMs = params[1];
            startDelayMs = params[2];
            BusinessLogger.getInstance().log("MemoryCollectOmegaUtils::getLocMemoryCollectParams:" +
            sampleTimeMs + "," + maxCollectTimeMs + "," +startDelayMs);
        }
    }

    public static void collect(long gpsMillis) {
        // Without an order id nothing is collected and the window anchor is left as it was.
        if(TextUtils.isEmpty(com.didi.flp.v2.FlpRuntimeState.orderId)) {
            return;
        }
        // The anchor is set before the parameter checks, so the start delay counts from the
        // order's first fix even while the parameters are still unloaded.
        if(firstTs == 0 || !com.didi.flp.v2.FlpRuntimeState.orderId.equals(lastOrderId)) {
            firstTs = gpsMillis;//如果是第一次进入or订单不同，则重新计算
        }
        lastOrderId = com.didi.flp.v2.FlpRuntimeState.orderId;
        if(sampleTimeMs <= 0 || maxCollectTimeMs <= 0 || startDelayMs <= 0) {
            return;
        }

        // Enforces spacing: with sampleTimeMs 10000 and lastCollectTs 50000, calls up to 60000
        // return here and 60001 continues.
        if(gpsMillis - lastCollectTs <= sampleTimeMs) {
            return;
        }

        // The window is open only strictly between firstTs + startDelayMs and firstTs +
        // startDelayMs + maxCollectTimeMs. With the defaults and firstTs 1000000, samples fall in
        // the range (1060000, 1240000).
        if(gpsMillis - firstTs <= startDelayMs || gpsMillis - firstTs >= maxCollectTimeMs+startDelayMs) {
            return;
        }

        if(!isSampled()) {
            // 未命中采样也算一次采集周期
            lastCollectTs = gpsMillis;
            return;
        }

        //////// to report omega ////////////////

        HashMap<String, Object> params = new HashMap<>();
        //##############从文件获取数据##############
        double memTotal = -1;
        double memAvailable = -1;
        int zero = 0;
        // The alternation matches one meminfo line per find, so each match fills only its own
        // group. Group 1 holds MemTotal and group 3 holds MemAvailable; the other groups match but
        // are ignored.
        String MEMORY_FORMAT = "MemTotal:\\s+(\\d+) kB|MemFree:\\s+(\\d+) kB|MemAvailable:\\s+(\\d+) kB|Buffers:\\s+(\\d+) kB|Cached:\\s+(\\d+) kB";
        int MEMORY_INDEX_MemTotal = 1;
        int MEMORY_INDEX_MemAvailable = 3;

        String memInfo = com.didi.vdr.util.MemoryInfoUtils.readFileAsString("/proc/meminfo");
        // If the file reads as empty, both system figures stay -1 in the event.
        if (!TextUtils.isEmpty(memInfo)) {
            Pattern pattern = Pattern.compile(MEMORY_FORMAT);
            if (pattern != null) {
                Matcher matcher = pattern.matcher(memInfo);
                if (matcher != null) {
                    long _memTotal = zero, _memAvailable = zero;
                    // Later matches overwrite earlier ones, and a line absent from the file leaves
                    // its value at 0.
                    while (matcher.find()) {

                        String temp = matcher.group(MEMORY_INDEX_MemTotal);
                        if (temp != null) {
                            _memTotal = Long.parseLong(temp);
                        }
                        temp = matcher.group(MEMORY_INDEX_MemAvailable);
                        if (temp != null) {
                            _memAvailable = Long.parseLong(temp);
                        }
                    }
                    // Converts kB to MB rounded to two decimals, for example 8000000 kB gives
                    // 7812.5.
                    memTotal = _memTotal / 1024.0;
                    memTotal = Math.round(memTotal * 100) / 100.0;
                    memAvailable = _memAvailable / 1024.0;
                    memAvailable = Math.round(memAvailable * 100) / 100.0;
                } else {
                    BusinessLogger.getInstance().log("MemoryInfoUtils::matcher is null");
                }
            } else {
                BusinessLogger.getInstance().log("MemoryInfoUtils::pattern is null");
            }
        }

        // Byte counts from the app are divided by 1024 * 1024 to get MB, then rounded to two
        // decimals like the system figures.
        double MB = 1024 * 1024;
        //##############应用获取数据##############
        // Java的内存包括垃圾回收的在内的所有代码的内存
        double maxMemory = com.didi.vdr.util.MemoryInfoUtils.getMaxMemory() / MB;
        maxMemory = Math.round(maxMemory * 100) / 100.0;
        // 应用向系统申请的全部Java内存
        double totalMemory = com.didi.vdr.util.MemoryInfoUtils.getTotalMemory() / MB;
        totalMemory = Math.round(totalMemory * 100) / 100.0;
        // 应用剩余可用的Java内存
        double freeMemory = com.didi.vdr.util.MemoryInfoUtils.getFreeMemory() / MB;
        freeMemory = Math.round(freeMemory * 100) / 100.0;
        // 应用使用的内存
        double usedMemory = com.didi.vdr.util.MemoryInfoUtils.getUsedMemory() / MB;
        usedMemory = Math.round(usedMemory * 100) / 100.0;

        double nativeMemory = com.didi.vdr.util.MemoryInfoUtils.getNativeHeapSize() / MB;
        nativeMemory = Math.round(nativeMemory * 100) / 100.0;
        double nativeAllocMemory = com.didi.vdr.util.MemoryInfoUtils.getNativeHeapAllocatedSize() / MB;
        nativeAllocMemory = Math.round(nativeAllocMemory * 100) / 100.0;
        double nativeFreeMemory = com.didi.vdr.util.MemoryInfoUtils.getNativeHeapFreeSize() / MB;
        nativeFreeMemory = Math.round(nativeFreeMemory * 100) / 100.0;
        // Used native heap is allocated minus free, computed from the already-rounded MB values.
        double nativeUsedMemory = nativeAllocMemory - nativeFreeMemory;
        //##############上传数据####################
        params.put("ad_sys_mem_total", memTotal);
        params.put("ad_sys_mem_available", memAvailable);
        params.put("ad_app_mem_vm_heap_limit", maxMemory);// 分配给app的最大heap_limit
        params.put("ad_app_mem_total_vm_heap", totalMemory);
        params.put("ad_app_mem_free_vm_heap", freeMemory);// 应用剩余可用的Java内存
        params.put("ad_app_mem_used_vm_heap", usedMemory);// 应用使用的内存

        params.put("ad_app_mem_nati_heap", nativeMemory);// 应用向系统申请的native内存
        params.put("ad_app_mem_nati_heap_alloc", nativeAllocMemory);// 已分配的堆内存
        params.put("ad_app_mem_nati_heap_free", nativeFreeMemory);// 空闲的堆内存
        params.put("ad_app_mem_nati_heap_used", nativeUsedMemory);// 已使用的堆内存

        params.put("gps_time_stamps", gpsMillis);
        params.put("device_model", DeviceInfoProvider.getInstance().getModel());
        params.put("driver_state", com.didi.flp.v2.FlpRuntimeState.driverState);
        if(com.didi.flp.v2.FlpRuntimeState.orderId != null) {
            params.put("o_id", com.didi.flp.v2.FlpRuntimeState.orderId);
        }
        params.put("is_back_ground", DeviceInfoProvider.getInstance().isBackground());
        params.put("is_eskf_version", com.didi.vdr.VDRToggle.isEskfVersion());

        //写日志
        BusinessLogger.getInstance().log("MemoryCollectOmegaUtils::uploadMemoryDataOmega success:"
                + gpsMillis + "," + memTotal + "," + memAvailable + "," + maxMemory + "," +
                totalMemory + "," + freeMemory + "," + usedMemory + "," + nativeAllocMemory + "," +
                nativeMemory + "," + nativeFreeMemory + "," + nativeUsedMemory);

        OmegaSDK.trackEvent(EVENT_NAME, params);

        // Marks this period, so the next report waits more than sampleTimeMs of GPS time.
        lastCollectTs = gpsMillis;
    }

    /**
     * Non-positive timestamps are ignored. Any driver state other than 4 clears firstTs, so the
     * start delay runs again once state 4 resumes.
     */
    public static void onLocation(long gpsMillis) {
        if(gpsMillis <= 0) {
            return;
        }
        if(com.didi.flp.v2.FlpRuntimeState.driverState == 4) {
            collect(gpsMillis);
        } else {
            firstTs = 0;//重置，下一次会重新计算
        }

    }



}
