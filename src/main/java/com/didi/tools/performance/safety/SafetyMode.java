/*
 * Starts performance monitoring in the main process only, using switches saved by the previous run
 * rather than the live remote values. init reads the stored page and launch switches and the
 * network config into static fields. It then records how the app was launched into
 * LaunchRecorder.launchInfo, starts SchemeManager and wipes the stored values. Ten seconds later
 * it saves the current remote values for the next start.
 */
package com.didi.tools.performance.safety;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.didi.tools.performance.PerformanceConstants;
import com.didi.tools.performance.launch.LaunchRecorder;
import com.didi.tools.performance.scheme.SchemeManager;
import com.didi.sdk.business.api.BusinessLogger;
import com.didi.tools.performance.hundredninetyfiveanllmvjyu.PerformancePreferences;
import com.didi.tools.performance.hundredninetyfiveanllmvjyu.ProcessNameResolver;
import com.didi.tools.performance.hundredninetyfiveanllmvjyu.SpeedMonitorConfig;
import com.peltelin.driver.util.SystemServiceUtil;

import java.util.List;
import java.util.Objects;

public class SafetyMode {

    private static final String TAG = "runtime-page ";

    /**
     * Static and filled by loadConfig, so these fields hold the previous run's values, or false
     * and empty on a first start; in other processes they stay at their defaults.
     */
    public static boolean pageSpeedEnable;

    public static boolean launchSpeedEnable;
    public static String netConfig;

    /**
     * Set only when init runs in the main process; saveConfig and resolveLaunchMode depend on it
     * being non-null.
     */
    private Context context;

    public static SafetyMode getInstance() {
        return Holder.instance;
    }


    private SafetyMode() {

    }


    public void init(Context context) {
        String currProcessName = ProcessNameResolver.getProcessName(context);
        BusinessLogger.getInstance().log(TAG,
                "SafetyMode initialize currentProcessName " + currProcessName);
        // A process whose name differs from the package name, or whose name could not be resolved,
        // skips all setup.
        if (!context.getPackageName().equals(currProcessName)) {
            //不是主进程不进行初始化
            return;
        }
        this.context = context;
        loadConfig();
        SchemeManager.getInstance().init(this.context);
        // Runs after loadConfig has read the stored values. If the process ends before the delayed
        // saveConfig runs 10000 ms later, the next start finds no keys and reads false and an
        // empty config.
        clearPrefs();
        // store the latest remote switches for the next start
        new Handler(Looper.getMainLooper()).postDelayed(this::saveConfig, 10000);
    }

    /**
     * Picks the mode from the first app task. A base intent with ACTION_MAIN, or a task without
     * info, gives 1. Any other action, for example a VIEW intent, gives 2, and no tasks at all
     * gives 3.
     */
    private void resolveLaunchMode() {
        int launchMode;
        ActivityManager activityManager = (ActivityManager) SystemServiceUtil.getSystemService(context, Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> taskList = activityManager.getAppTasks();
        if (taskList != null && !taskList.isEmpty()) {
            ActivityManager.AppTask appTask = taskList.get(0);
            if (appTask.getTaskInfo() != null) {
                String action = appTask.getTaskInfo().baseIntent.getAction();
                BusinessLogger.getInstance().log(TAG,
                        "SafetyMode initialize action " + action);
                if (Objects.equals(action, Intent.ACTION_MAIN)) {
                    launchMode = PerformanceConstants.launchModeLaunch;
                } else {
                    launchMode = PerformanceConstants.launchModePull;
                }
            } else {
                launchMode = PerformanceConstants.launchModeLaunch;
            }
        } else {
            launchMode = PerformanceConstants.launchModeSelfStart;
        }

        // Importance is fixed at -1 here; the mode is stored both as its code and as its label.
        LaunchRecorder.launchInfo.put(PerformanceConstants.importanceKey, -1);
        LaunchRecorder.launchInfo.put(PerformanceConstants.launchModeKey, launchMode);
        LaunchRecorder.launchInfo.put(PerformanceConstants.launchModeNameKey, PerformanceConstants.launchModeName(launchMode));

        BusinessLogger.getInstance().log(TAG,
                "SafetyMode initialize 启动模式 " + PerformanceConstants.launchModeName(launchMode));

    }

    private void loadConfig() {
        pageSpeedEnable = PerformancePreferences.getInstance(this.context).get(PerformancePreferences.PAGE_SPEED_ENABLE_KEY, false);
        launchSpeedEnable = PerformancePreferences.getInstance(this.context).get(PerformancePreferences.LAUNCH_SPEED_ENABLE_KEY, false);
        netConfig = PerformancePreferences.getInstance(this.context).get(PerformancePreferences.NET_CONFIG_KEY, "");
        BusinessLogger.getInstance().log(TAG,
                "SafetyMode initialize pageSpeedEnable " + pageSpeedEnable);
        BusinessLogger.getInstance().log(TAG,
                "SafetyMode initialize launchSpeedEnable " + launchSpeedEnable);

        BusinessLogger.getInstance().log(TAG,
                "SafetyMode initialize netConfig " + netConfig);
        resolveLaunchMode();
    }

    private void saveConfig() {
        PerformancePreferences.getInstance(this.context).put(PerformancePreferences.PAGE_SPEED_ENABLE_KEY, SpeedMonitorConfig.isPageSpeedEnabled());
        PerformancePreferences.getInstance(this.context).put(PerformancePreferences.LAUNCH_SPEED_ENABLE_KEY, SpeedMonitorConfig.isLaunchSpeedEnabled());
        PerformancePreferences.getInstance(this.context).put(PerformancePreferences.NET_CONFIG_KEY, SpeedMonitorConfig.getNetConfig());
    }

    private void clearPrefs() {
        PerformancePreferences.getInstance(this.context).clear();
    }

    private static class Holder {
        private static final SafetyMode instance = new SafetyMode();
    }
}
