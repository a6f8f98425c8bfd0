/*
 * Decides whether the device and the current process have enough memory by comparing readings from
 * /proc/meminfo, the Java runtime and the native heap against thresholds kept in static fields.
 * checkMemoryInfo copies an eleven-entry configuration array into those fields and then runs
 * checkSysMemory and checkAppMemory. Each check rounds its readings to megabytes with two
 * decimals, logs them and flags every reading at or below its threshold. It may also report a
 * tracking event, and it returns false only when some reading was flagged. Any failure inside a
 * check is logged and treated as enough memory.
 */
package com.didi.vdr.util;

import android.os.Debug;
import android.text.TextUtils;

import com.didi.vdr.VdrConfig;
import com.didi.flp.v2.FlpRuntimeState;
import com.didi.sdk.business.api.BusinessLogger;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didi.sdk.business.api.DeviceInfoProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MemoryInfoUtils {
    public static final double ZERO_DOUBLE = 0.0;
    public static final double ZERO_VALUE_DOUBLE = 0.0;
    /**
     * The double flags are compared exactly against ONE_VALUE_1, so only 1.0 switches a check on.
     */
    public static final double ONE_VALUE_1 = 1.0;
    public static final double ONE_VALUE_2 = 1.0;
    public static final double UNSET_VALUE_6 = -1.0;
    public static String sDeviceInfoA = "";
    public static String sDeviceInfoB = "";
    /**
     * INT_VALUE_1 to INT_VALUE_5 are the capture group numbers of the /proc/meminfo pattern, in
     * the order MemTotal, MemFree, MemAvailable, Buffers, Cached.
     */
    public static final int INT_VALUE_1 = 1;
    public static final int INT_VALUE_2 = 2;
    public static final int INT_VALUE_3 = 3;
    public static final int INT_VALUE_4 = 4;
    public static final int INT_VALUE_5 = 5;
    /**
     * The -1 defaults work as disabled thresholds: every comparison first requires a reading of
     * zero or more, so a reading can never be at or below -1 and that comparison never fires until
     * checkMemoryInfo supplies a real value.
     */
    public static final double UNSET_DOUBLE_A = -1;
    public static final double UNSET_DOUBLE_B = -1;
    public static final double UNSET_DOUBLE_C = -1;
    public static final double UNSET_DOUBLE_D = -1;
    public static final double UNSET_DOUBLE_E = -1;
    public static final double UNSET_DOUBLE_F = -1;
    public static final double UNSET_DOUBLE_G = -1;

    public static final double UNSET_DOUBLE_H = -1;
    /**
     * 是否使用系统内存配置
     */
    public static final String USE_SYSTEM_MEMORY_INFO_KEY = "use_system_memory_info";
    /**
     * 系统内存是否充足的总内存阈值配置
     */
    public static final String SYSTEM_TOTAL_MEM_THRESHOLD_KEY = "system_total_mem_enough_threshold";
    /**
     * 系统内存是否充足的可用内存阈值配置
     */
    public static final String SYSTEM_AVAIL_MEM_THRESHOLD_KEY = "system_avail_mem_enough_threshold";
    /**
     * 系统内存是否充足的空闲内存阈值配置
     */
    public static final String FREE_SYSTEM_MEMORY_KEY = "free_system_memory";
    /**
     * 是否使用app内存配置
     */
    public static final String USE_APP_MEMORY_INFO_KEY = "use_app_memory_info";
    /**
     * vm内存限制
     */
    public static final String VM_HEAP_SIZE_LIMIT_KEY = "vm_heap_size_limit";
    /**
     * 虚拟机当前可分配内存
     */
    public static final String TOTAL_VM_HEAP_SIZE_KEY = "total_vm_heap_size";
    /**
     * 虚拟机当前可用内存
     */
    public static final String FREE_VM_HEAP_SIZE_KEY = "free_vm_heap_size";
    /**
     * JNI堆内应用分配的内存大小
     */
    public static final String NATIVE_HEAP_ALLOCATED_SIZE_KEY = "native_heap_allocated_size";
    /**
     * JNI堆的大小
     */
    public static final String NATIVE_HEAP_SIZE_KEY = "native_heap_size";
    /**
     * JNI堆可用内存大小
     */
    public static final String NATIVE_HEAP_FREE_SIZE_KEY = "native_heap_free_size";
    /**
     * 是否虚拟打陀螺仪注册的控制开关
     */
    public static final String VIRTUAL_GYROSCOPE_CONTROL_KEY = "eskf_virtual_gyroscope_control";
    /**
     * 是否健全内存信息检测的控制开关
     */
    public static final String MEMORY_INFO_CONTROL_KEY = "eskf_memory_info_control";
    /**
     * 机型配置
     */
    public static final String PHONE_TYPE_KEY = "phone_type";
    /**
     * 特殊机型不使用应用内存信息的配置
     */
    public static final String PHONE_TYPE_NO_USE_APP_MEM_KEY = "phone_type_no_use_app_mem";
    /**
     * 特殊机型不使用系统内存信息的配置
     */
    public static final String PHONE_TYPE_NO_USE_SYS_MEM_KEY = "phone_type_no_use_sys_mem";
    /**
     * 当前系统的总内存大小阈值
     */
    public static double sysTotalMemThreshold = UNSET_DOUBLE_B;
    /**
     * 当前系统的可用内存大小阈值
     */
    public static double sysAvailMemThreshold = UNSET_DOUBLE_C;
    /**
     * app内存检测标识，1：打开
     */
    public static double appMemCheckFlag = UNSET_DOUBLE_D;
    /**
     * Vm heap内存大小阈值
     */
    public static double vmHeapLimitThreshold = UNSET_DOUBLE_E;
    /**
     * 当前可分配的总内存大小阈值
     */
    public static double totalVmHeapThreshold = UNSET_DOUBLE_F;
    /**
     * 当前可用的空闲内存大小阈值
     */
    public static double freeVmMemThreshold = UNSET_DOUBLE_G;
    /**
     * JNI堆内应用分配的内存大小阈值
     */
    public static double nativeHeapAllocThreshold = UNSET_DOUBLE_H;
    /**
     * JNI堆的大小阈值
     */
    public static double nativeHeapSizeThreshold = -1;
    /**
     * JNI堆可用内存大小阈值
     */
    public static double nativeHeapFreeThreshold = -1;


    /**
     * 是否使用系统内存信息，1：打开
     */
    public static double useSysMemInfo = UNSET_DOUBLE_A;
    /**
     * 当前系统的空闲内存大小阈值
     */
    public static double sysFreeMemThreshold = -1;

    /**
     * 检查系统内存
     *
     * @return 返回true表示系统内存充足，反之，返回false
     */
    public static boolean checkSysMemory() {
        try {
            // Any value other than exactly 1.0, including the -1 default, skips the check and
            // returns true.
            if (useSysMemInfo == ONE_VALUE_1) {
                double sysTotal = UNSET_DOUBLE_A;
                double sysAvail = UNSET_DOUBLE_A;
                double sysFree = UNSET_DOUBLE_A;
                double sysBuffers = UNSET_DOUBLE_A;
                double sysCached = UNSET_DOUBLE_A;

                // Holds at most the first five lines of /proc/meminfo joined by commas, so a field
                // that appears later in the file is never seen and keeps its -1 start value.
                String procMemInfo = getSysProcMemInfo();
                // An empty string means /proc/meminfo could not be read; the method then logs and
                // reports enough memory.
                if (procMemInfo != null && !procMemInfo.isEmpty()) {
                    // Because of the alternation, each find matches one field and fills only that
                    // field's group, so the loop tests every group and keeps the one that is set;
                    // "MemTotal:    3951232 kB" sets group 1 to 3951232.
                    Pattern pattern = Pattern.compile("MemTotal:\\s+(\\d+) kB|MemFree:\\s+(\\d+) kB|MemAvailable:\\s+(\\d+) kB|Buffers:\\s+(\\d+) kB|Cached:\\s+(\\d+) kB");
                    if (pattern == null) {
                        BusinessLogger.getInstance().log("MemoryInfoUtils::pattern is null");
                    } else {
                        Matcher matcher = pattern.matcher(procMemInfo);
                        if (matcher == null) {
                            BusinessLogger.getInstance().log("MemoryInfoUtils::matcher is null");
                        } else {
                            // If a field matches more than once, the last match wins; Long values
                            // are stored as doubles.
                            while (matcher.find()) {
                                if (matcher.group(INT_VALUE_1) != null) {
                                    sysTotal = Long.parseLong(matcher.group(1));
                                }
                                if (matcher.group(INT_VALUE_2) != null) {
                                    sysFree = Long.parseLong(matcher.group(INT_VALUE_2));
                                }
                                if (matcher.group(INT_VALUE_3) != null) {
                                    sysAvail = Long.parseLong(matcher.group(INT_VALUE_3));
                                }
                                if (matcher.group(INT_VALUE_4) != null) {
                                    sysBuffers = Long.parseLong(matcher.group(INT_VALUE_4));
                                }
                                if (matcher.group(INT_VALUE_5) != null) {
                                    sysCached = Long.parseLong(matcher.group(INT_VALUE_5));
                                }
                            }

                            // Converts kB to MB with two decimals: 3951232 / 1024 = 3858.625,
                            // times 100 rounds to 385863, divided by 100 gives 3858.63. A field
                            // never matched stays -1, which becomes -0.0977 and rounds to 0.0, so
                            // it counts as short whenever its threshold is zero or more.
                            double totalMemSize = (double) Math.round(sysTotal / 1024 * 100) / 100;
                            double availableMemSize = (double) Math.round(sysAvail / 1024 * 100) / 100;
                            double freeMemSize = (double) Math.round(sysFree / 1024 * 100) / 100;
                            // The Buffers and Cached figures are only logged and are not compared
                            // with any threshold.
                            double usedMemSize = (double) Math.round(sysBuffers / 1024 * 100) / 100;
                            double cachedMemSize = (double) Math.round(sysCached / 1024 * 100) / 100;
                            BusinessLogger.getInstance().log("MemoryInfoUtils::"
                                    + "sysMemoryInfo:" + totalMemSize + "," + availableMemSize + "," + freeMemSize
                                    + "," + usedMemSize + "," + cachedMemSize);
                            // Gets one status entry and one value entry for each reading that fell
                            // short, plus the full readings when tracking is on; the map is sent
                            // only when tracking is enabled.
                            Map<String, Object> params = new HashMap<>();
                            // Records the result of the total-memory comparison.
                            boolean hasFreeMemFlag = true;
                            // A reading counts as short when it lies between 0 and its threshold
                            // inclusive; a total of 3858.63 against a threshold of 4096 is
                            // flagged.
                            if (totalMemSize >= ZERO_DOUBLE && totalMemSize <= sysTotalMemThreshold) {
                                params.put("ad_sys_mem_total_status", "system_memory_total_not_enough");
                                params.put("ad_sys_mem_total_not_enough", totalMemSize);
                                hasFreeMemFlag = false;
                            }
                            boolean hasAvailMemFlag = true;
                            if (availableMemSize >= ZERO_DOUBLE && availableMemSize <= sysAvailMemThreshold) {
                                params.put("ad_sys_mem_avai_status", "system_memory_available_not_enough");
                                params.put("ad_sye_mem_avai_not_enough", availableMemSize);
                                hasAvailMemFlag = false;
                            }
                            // Records the result of the free-memory comparison.
                            boolean hasTotalMemFlag = true;
                            if (freeMemSize >= ZERO_DOUBLE && freeMemSize <= sysFreeMemThreshold) {
                                params.put("ad_sys_mem_free_status", "system_memory_free_not_enough");
                                params.put("ad_sys_mem_free_not_enough", freeMemSize);
                                hasTotalMemFlag = false;
                            }
                            // checkAppMemory uses the same event name; the ad_sys_ keys set this
                            // report apart, and the device model, order id, driver state and
                            // background state add context.
                            if (VdrConfig.isTrackEnabled()) {
                                params.put("ad_sys_mem_info_detection", "true");
                                params.put("ad_sys_mem_total", totalMemSize);
                                params.put("ad_sys_mem_available", availableMemSize);
                                params.put("ad_sys_mem_free", freeMemSize);
                                params.put("device_model", DeviceInfoProvider.getInstance().getModel());
                                params.put("order_id", FlpRuntimeState.orderId);
                                params.put("driver_state", FlpRuntimeState.driverState);
                                params.put("is_back_ground", DeviceInfoProvider.getInstance().isBackground());
                                OmegaSDK.trackEvent("pub_sensor_register_failed_bt", params);
                            }
                            // A single short reading fails the whole system check.
                            if (!hasFreeMemFlag || !hasAvailMemFlag || !hasTotalMemFlag) {
                                BusinessLogger.getInstance().log("MemoryInfoUtils::"
                                        + "sysMemory is not enough:" + totalMemSize + "," + availableMemSize + "," + freeMemSize);
                                return false;
                            }
                        }
                    }
                } else {
                    BusinessLogger.getInstance().log("MemoryInfoUtils::procMemInfo is null or empty");
                }
            } else {
                BusinessLogger.getInstance().log("MemoryInfoUtils::not use system memory info");
            }
        } catch (Throwable t) {
            // Any Throwable, such as a NumberFormatException from a number too large for a long,
            // is logged and falls through to return true.
            BusinessLogger.getInstance().log("systemMemoryIsEnough throwable e:" + t.toString());
        }
        // Reached when the check is off, the file could not be read, or no reading fell short.
        return true;
    }

    /**
     * 检测应用内存
     *
     * @return 返回true表示应用内存充足，反之，返回false
     */
    public static boolean checkAppMemory() {
        try {
            // The app check runs only when appMemCheckFlag is exactly 1.0.
            if (appMemCheckFlag == ONE_VALUE_1) {
                //VMHeap内存限制
                double vmHeapLimitSize = (double) Math.round(getMaxMemory() / (1024.0 * 1024.0) * 100) / 100;
                //当前可分配的总内存大小
                double totalVmHeapSize = (double) Math.round(getTotalMemory() / (1024.0 * 1024.0) * 100) / 100;
                //当前可用的空闲内存大小
                double freeVmMemSize = (double) Math.round(getFreeMemory() / (1024.0 * 1024.0) * 100) / 100;
                //当前已经使用的内存大小
                double usedVmMemSize = (double) Math.round(getUsedMemory() / (1024.0 * 1024.0) * 100) / 100;

                // Byte counts are divided by 1024*1024 to get MB and rounded to two decimals, the
                // same way as the heap figures above; 52428800 bytes gives 50.0.
                double nativeHeapAllocatedSize = (double) Math.round(getNativeHeapAllocatedSize() / (1024.0 * 1024.0) * 100) / 100;
                double nativeHeapSize = (double) Math.round(getNativeHeapSize() / (1024.0 * 1024.0) * 100) / 100;
                double nativeHeapFreeSize = (double) Math.round(getNativeHeapFreeSize() / (1024.0 * 1024.0) * 100) / 100;
                // getVmSize already returns a whole number, so this rounding leaves it unchanged,
                // and a failed read stays -1.0; this value and the used-heap size are only logged
                // and never compared.
                double vmSize = (double) Math.round(getVmSize() * 100.0) / 100;

                BusinessLogger.getInstance().log("MemoryInfoUtils::appMemoryInfo:"
                        + vmHeapLimitSize + "," + totalVmHeapSize
                        + "," + freeVmMemSize
                        + "," + usedVmMemSize
                        + "," + nativeHeapAllocatedSize
                        + "," + nativeHeapSize + "," + nativeHeapFreeSize
                        + "," + vmSize);

                Map<String, Object> params = new HashMap<>();
                boolean hasVmHeapLimitFlag = true;
                // Each of the six readings is compared in the same at-or-below form as in
                // checkSysMemory, and a threshold still at -1 leaves its reading unchecked, so
                // each comparison can be turned off on its own.
                if (vmHeapLimitSize >= ZERO_DOUBLE && vmHeapLimitSize <= vmHeapLimitThreshold) {
                    params.put("ad_vm_heap_limit_status", "vm_heap_size_limit_not_enough");
                    params.put("ad_vm_heap_limit_not_enough", vmHeapLimitSize);
                    hasVmHeapLimitFlag = false;
                }
                boolean hasTotalVmHeapFlag = true;
                if (totalVmHeapSize >= ZERO_DOUBLE && totalVmHeapSize <= totalVmHeapThreshold) {
                    params.put("ad_total_vm_heap_status", "total_vm_heap_size_not_enough");
                    params.put("ad_total_vm_heap_not_enough", totalVmHeapSize);
                    hasTotalVmHeapFlag = false;
                }
                boolean hasFreeVmMemFlag = true;
                // freeMemory is the free space inside the heap already allocated, not the room
                // left up to the limit.
                if (freeVmMemSize >= ZERO_DOUBLE && freeVmMemSize <= freeVmMemThreshold) {
                    params.put("ad_vm_free_mem_status", "free_memory_size_not_enough");
                    params.put("ad_vm_free_mem_not_enough", freeVmMemSize);
                    hasFreeVmMemFlag = false;
                }
                boolean hasNativeHeapAllocFlag = true;
                if (nativeHeapAllocatedSize >= ZERO_DOUBLE && nativeHeapAllocatedSize <= nativeHeapAllocThreshold) {
                    params.put("ad_nati_heap_alloc_status", "android_native_heap_allocated_size_not_enough");
                    params.put("ad_nati_heap_alloc_not_enough", nativeHeapAllocatedSize);
                    hasNativeHeapAllocFlag = false;
                }
                boolean hasNativeHeapFlag = true;
                if (nativeHeapSize >= ZERO_DOUBLE && nativeHeapSize <= nativeHeapSizeThreshold) {
                    params.put("ad_nati_heap_status", "native_heap_size_not_enough");
                    params.put("ad_nati_heap_not_enough", nativeHeapSize);
                    hasNativeHeapFlag = false;
                }
                boolean hasNativeHeapFreeFlag = true;
                if (nativeHeapFreeSize >= ZERO_DOUBLE && nativeHeapFreeSize <= nativeHeapFreeThreshold) {
                    params.put("ad_nati_heap_free_status", "native_heap_free_size_not_enough");
                    params.put("ad_nati_heap_free_not_enough", nativeHeapFreeSize);
                    hasNativeHeapFreeFlag = false;
                }
                // Sent under the same event name as the system report, with ad_app_ keys for the
                // readings.
                if (VdrConfig.isTrackEnabled()) {
                    params.put("ad_app_mem_info_detection", "true");
                    params.put("ad_app_mem_vm_heap_limit", vmHeapLimitSize);
                    params.put("ad_app_mem_total_vm_heap", totalVmHeapSize);
                    params.put("ad_app_mem_free_vm_heap", freeVmMemSize);
                    params.put("ad_app_mem_nati_heap_alloc", nativeHeapAllocatedSize);
                    params.put("ad_app_mem_nati_heap", nativeHeapSize);
                    params.put("ad_app_mem_nati_heap_free", nativeHeapFreeSize);
                    params.put("device_model", DeviceInfoProvider.getInstance().getModel());
                    params.put("order_id", FlpRuntimeState.orderId);
                    params.put("driver_state", FlpRuntimeState.driverState);
                    params.put("is_back_ground", DeviceInfoProvider.getInstance().isBackground());
                    OmegaSDK.trackEvent("pub_sensor_register_failed_bt", params);
                }
                // Returns false if any one of the six comparisons flagged its reading.
                if (!hasVmHeapLimitFlag || !hasTotalVmHeapFlag || !hasFreeVmMemFlag || !hasNativeHeapAllocFlag || !hasNativeHeapFlag || !hasNativeHeapFreeFlag) {
                    BusinessLogger.getInstance().log("MemoryInfoUtils::app memory not enough:"
                            + vmHeapLimitSize
                            + "," + totalVmHeapSize
                            + "," + freeVmMemSize
                            + "," + usedVmMemSize
                            + "," + nativeHeapAllocatedSize
                            + "," + nativeHeapSize + "," + nativeHeapFreeSize
                            + "," + vmSize);
                    return false;
                }
            } else {
                BusinessLogger.getInstance().log("MemoryInfoUtils::not use app memory");
            }
        } catch (Throwable t) {
            // Errors are logged and the method falls through to report enough memory.
            BusinessLogger.getInstance().log("appMemoryIsEnough throwable e:" + t.toString());
        }
        return true;
    }

    /**
     * 检测系统内存和应用内存
     * double sysMemInfoEnable             -- 0
     * double sysTotalMemEnoughThreshold   -- 1
     * double sysAvailMemEnoughThreshold   -- 2
     * double appMemInfoEnable             -- 3
     * double sysFreeMemEnoughThreshold    -- 4
     * double vmHeapSizeThreshold          -- 5
     * double vmHeapTotalSizeThreshold     -- 6
     * double vmHeapFreeSizeThreshold      -- 7
     * double nativeHeapAllocSizeThreshold --8
     * double nativeHeapSizeThreshold      --9
     * double nativeFreeSizeThreshold      --10
     *
     * @param memoryInfoConfig 内存检测配置，至少11项
     * @return 系统内存和应用内存都充足或配置错误时返回true
     */
    public static boolean checkMemoryInfo(double[] memoryInfoConfig) {
        // A missing or short array leaves every stored threshold untouched and reports enough
        // memory without running either check.
        if (memoryInfoConfig == null || memoryInfoConfig.length < 11) {
            BusinessLogger.getInstance().log("MemoryInfoUtils::memoryInfoConfig is error");
            return true;
        }
        // These writes change shared static state, so later direct calls to checkSysMemory or
        // checkAppMemory keep these values; index 4 is the system free-memory threshold even
        // though it comes after the app flag at index 3.
        useSysMemInfo = memoryInfoConfig[0];
        sysTotalMemThreshold = memoryInfoConfig[1];
        sysAvailMemThreshold = memoryInfoConfig[2];
        appMemCheckFlag = memoryInfoConfig[3];
        sysFreeMemThreshold = memoryInfoConfig[4];
        vmHeapLimitThreshold = memoryInfoConfig[5];
        totalVmHeapThreshold = memoryInfoConfig[6];
        freeVmMemThreshold = memoryInfoConfig[7];
        nativeHeapAllocThreshold = memoryInfoConfig[8];
        nativeHeapSizeThreshold = memoryInfoConfig[9];
        nativeHeapFreeThreshold = memoryInfoConfig[10];
        // Both checks run on every call, so both sets of readings are logged and tracked even when
        // the first check already failed.
        boolean sysMemInfoEnough = checkSysMemory();
        boolean appMemInfoEnough = checkAppMemory();
        BusinessLogger.getInstance().log("MemoryInfoUtils::"
                + "sysMemIsEnough:" + sysMemInfoEnough + ",appMemIsEnough:" + appMemInfoEnough);

        return sysMemInfoEnough && appMemInfoEnough;
    }

    //VM max memory limit 最大内存
    public static long getMaxMemory() {
        // In bytes; the Java runtime returns Long.MAX_VALUE when it has no limit.
        return Runtime.getRuntime().maxMemory();
    }

    //VM current total memory usage -- 当前分配的总内存
    public static long getTotalMemory() {
        return Runtime.getRuntime().totalMemory();
    }

    // VM current free memory -- 剩余可用内存
    public static long getFreeMemory() {
        return Runtime.getRuntime().freeMemory();
    }

    //Used memory at present 已使用内存
    public static long getUsedMemory() {
        Runtime rt = Runtime.getRuntime();
        // Heap bytes in use are the allocated bytes minus the free bytes; 64 MB total with 20 MB
        // free gives 44 MB. The two calls are separate, so the heap can change between them.
        return rt.totalMemory() - rt.freeMemory();
    }

    //Current JNI heap memory usage  返回JNI堆中分配的内存总量（一个字节计数）
    public static long getNativeHeapAllocatedSize() {
        return Debug.getNativeHeapAllocatedSize();
    }

    //Current JNI heap size  Returns the size of the native heap.
    public static long getNativeHeapSize() {
        return Debug.getNativeHeapSize();
    }

    // 返回本地堆中空闲内存的大小（以字节为单位）
    public static long getNativeHeapFreeSize() {
        return Debug.getNativeHeapFreeSize();
    }

    /**
     * get the process of pid
     * @return 当前进程的pid
     */
    private static int getPid() {
        return android.os.Process.myPid();
    }


    /**
     * Decodes the stream as UTF-8 line by line and ends every line with '\n' whatever its original
     * terminator, so "a\r\nb" becomes "a\nb\n". On a read error it logs and returns what was read
     * so far.
     */
    public static String readStreamAsString(InputStream is) {
        StringBuilder sbBuffer = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String s = "";
            while ((s = br.readLine()) != null) {
                sbBuffer.append(s);
                sbBuffer.append('\n');
            }
        } catch (Exception e) {
            BusinessLogger.getInstance().log("convertStreamToString exception:" + e.toString());
        } finally {
            try {
                if (br != null) {
                    // Closing the reader also closes the stream passed in, so the caller cannot
                    // use that stream afterwards.
                    br.close();
                }
            } catch (IOException e) {
                BusinessLogger.getInstance().log("convertStreamToString IOException:" + e.toString());
            }
        }
        return sbBuffer.toString();
    }

    /**
     * Returns the file text, or an empty string when the file cannot be opened; read errors are
     * handled inside readStreamAsString.
     */
    public static String readFileAsString(String path) {
        File file = new File(path);
        String result = "";
        FileInputStream inputStream = null;

        try {
            inputStream = new FileInputStream(file);
            result = readStreamAsString(inputStream);

        } catch (Exception e) {
            BusinessLogger.getInstance().log("getStringFromFile exception:" + e.toString());
            result = "";
        } finally {

            try {
                if (inputStream != null) {
                    // readStreamAsString has normally closed this stream already, and closing a
                    // FileInputStream again has no effect.
                    inputStream.close();
                }
            } catch (IOException e) {
                BusinessLogger.getInstance().log("getStringFromFile IOException:" + e.toString());
            }
        }
        return result;
    }

    /**
     * Returns the first number on the VmSize line of this process's /proc status file, such as
     * 1234567 from "VmSize:  1234567 kB", or -1 when no number is found or reading fails.
     */
    public static long getVmSize() {
        try {
            String statusPath = String.format("/proc/%s/status", getPid());
            if (TextUtils.isEmpty(statusPath)) {
                BusinessLogger.getInstance().log("MemoryInfoUtils::status is null or empty");
            } else {
                // An unreadable file gives an empty string here, which skips straight to returning
                // -1.
                String statusStr = readFileAsString(statusPath).trim();
                if (statusStr != null && !statusStr.isEmpty()) {
                    String[] strArr = statusStr.split("\n");
                    if (strArr != null && strArr.length > 0) {
                        for (String string : strArr) {
                            if (string == null || string.isEmpty()) {
                                continue;
                            }
                            // Only the first run of digits on the line is used, so the unit suffix
                            // is ignored.
                            if (string.startsWith("VmSize")) {
                                Pattern pattern = Pattern.compile("\\d+");
                                if (pattern != null) {
                                    Matcher matcher = pattern.matcher(string);
                                    if (matcher != null && matcher.find()) {
                                        return Long.parseLong(matcher.group());
                                    }
                                }
                            }
                        }
                    }
                    // 未找到VmSize行时，取第13行的数值
                    if (strArr != null && strArr.length >= 13) {
                        // Reached only when the loop above found no VmSize line with digits; the
                        // length check keeps index 12 in range.
                        Pattern pattern = Pattern.compile("\\d+");
                        if (pattern != null) {
                            Matcher mc = pattern.matcher(strArr[12]);
                            if (mc != null && mc.find()) {
                                return Long.parseLong(mc.group());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            BusinessLogger.getInstance().log("getVmSize exception:" + e.toString());
        }
        return -1;
    }

    /**
     * Returns up to the first five lines of /proc/meminfo, each followed by a comma, or an empty
     * string when the file cannot be read.
     */
    public static String getSysProcMemInfo() {
        StringBuilder processMemInfo = new StringBuilder();
        FileReader fr = null;
        BufferedReader br = null;
        try {
            try {
                fr = new FileReader("/proc/meminfo");
                br = new BufferedReader(fr, 8192);
                int i = 0;
                String memInfo = null;
                // readLine runs before the counter test, so once five lines are kept a sixth line
                // is read and dropped before the loop stops.
                while ((memInfo = br.readLine()) != null && i++ < 5) {
                    processMemInfo.append(memInfo);
                    processMemInfo.append(",");
                }
            } catch (Exception e) {
                BusinessLogger.getInstance().log("getSysProcMemInfo exception:" + e.toString());
            } finally {
                if (br != null) {
                    br.close();
                }
                if (fr != null) {
                    fr.close();
                }
            }
        } catch (Exception e) {
            // Catches failures while closing the readers; whatever was collected is still
            // returned.
            BusinessLogger.getInstance().log("fr or br close exception:" + e.toString());
        }
        return processMemInfo.toString();
    }
}
