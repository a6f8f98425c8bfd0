/*
 * Finds the name of the current process by trying three sources in turn and caching the first
 * non-empty answer in a static field. The public API on SDK 28 and up comes first. Next is a
 * reflective call into ActivityThread, then a pid match over the running processes from
 * ActivityManager.
 */
package com.didi.tools.performance.hundredninetyfiveanllmvjyu;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.peltelin.driver.util.SystemServiceUtil;

import java.lang.reflect.Method;
import java.util.List;

public class ProcessNameResolver {

    /**
     * Stays empty when every source fails, so each later call tries all three sources again; no
     * lock guards it.
     */
    private static String cachedProcessName;

    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        cachedProcessName = getProcessNameFromApi();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        cachedProcessName = getProcessNameFromActivityThread();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        cachedProcessName = getProcessNameFromActivityManager(context);
        return cachedProcessName;

    }

    /**
     * Below SDK 28 the Application method does not exist, so null is returned.
     */
    public static String getProcessNameFromApi() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        return null;
    }

    /**
     * Any failure, such as the class or method being absent, is printed and yields null, so the
     * next source is tried.
     */
    public static String getProcessNameFromActivityThread() {
        String result = null;
        try {
            final Class<?> activityThreadClass =
                    Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            final Method methodCurrentProcessName = activityThreadClass.getDeclaredMethod("currentProcessName");
            methodCurrentProcessName.setAccessible(true);
            final Object cd = methodCurrentProcessName.invoke(null);
            if (cd instanceof String) {
                result = (String) cd;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null when the service is unavailable, when the process list is null, or when no
     * entry has this pid; exceptions are printed and also give null.
     */
    public static String getProcessNameFromActivityManager(Context context) {

        try {
            int myPid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager)
                    SystemServiceUtil.getSystemService(context, Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return null;
            }
            List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
            if (processInfoList == null) {
                return null;
            }
            for (ActivityManager.RunningAppProcessInfo process : processInfoList) {
                if (process.pid == myPid) {
                    return process.processName;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
