/*
 * Static entry point that forwards every alarm request to one lazily created scheduler. On first
 * use it checks the device manufacturer and model and picks either a scheduler that honours
 * wake-up requests or one that turns them into non-wake-up alarms. The choice is cached for the
 * process, so later calls reuse the same instance without checking the device again.
 */
package com.didi.sdk.tools.utils.hundredninetyfiveanhdle;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.didichuxing.security.safecollector.DeviceInfo;

/**
 * 统一的闹钟调度入口，按机型选择具体实现
 */
public final class AlarmScheduler {

    /**
     * Stays null until the first scheduling or cancel call, then holds the single instance that
     * getInstance chose.
     */
    private static volatile BaseAlarmScheduler sInstance;

    private AlarmScheduler() {
    }

    /**
     * 取消同一PendingIntent后，在afterMillis毫秒后触发，可唤醒设备
     */
    public static void scheduleWakeup(Context context, long afterMillis, PendingIntent broadcast) {
        getInstance().scheduleWakeup(context, afterMillis, broadcast);
    }

    /**
     * 取消同一PendingIntent后，在afterMillis毫秒后触发，不唤醒设备
     */
    public static void scheduleNonWakeup(Context context, long afterMillis, PendingIntent broadcast) {
        getInstance().scheduleNonWakeup(context, afterMillis, broadcast);
    }

    /**
     * 取消同一PendingIntent后，以elapsedRealtime为基准重复触发，可唤醒设备
     */
    public static void scheduleRepeatingWakeup(Context context, long triggerAtMillis, long intervalMillis,
                                               PendingIntent broadcast) {
        // triggerAtMillis acts as a delay, because the base scheduler adds it to elapsedRealtime,
        // so 5000 means the first firing comes about five seconds from now.
        getInstance().scheduleWakeup(context, triggerAtMillis, intervalMillis, broadcast);
    }

    public static void scheduleRepeatingNonWakeup(Context context, long triggerAtMillis, long intervalMillis,
                                               PendingIntent broadcast) {
        getInstance().scheduleNonWakeup(context, triggerAtMillis, intervalMillis, broadcast);
    }

    public static void cancel(Context context, PendingIntent broadcast) {
        getInstance().cancel(context, broadcast);
    }

    /**
     * Synchronized so that concurrent first callers create only one instance; the device checks
     * run only while sInstance is still null.
     */
    private static synchronized BaseAlarmScheduler getInstance() {
        if (sInstance == null) {
            if (isMiui() || "K-TOUCH S2".equalsIgnoreCase(DeviceInfo.getModel())
                    || "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
                // 小米、K-Touch S2及华为机型上，唤醒类调度改用不唤醒的方式
                sInstance = new NonWakeupAlarmScheduler();
            } else {
                sInstance = new BaseAlarmScheduler();
            }
        }
        return sInstance;
    }

    static boolean isMiui() {
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        // The prefix match is case-sensitive, so models starting with "MI" or "mi" match but one
        // starting with "Mi" does not.
        return DeviceInfo.getModel().startsWith("MI") || DeviceInfo.getModel().startsWith("mi");
    }
}
