/*
 * Wraps the platform alarm service with one-shot and repeating alarms, all timed on the
 * elapsedRealtime clock, each in a waking and a non-waking form, plus a cancel. Every method
 * returns silently when the context or PendingIntent is null or the alarm service cannot be
 * obtained. Each scheduling method cancels the same PendingIntent before setting it, so any
 * earlier alarm for that intent is dropped first.
 */
package com.didi.sdk.tools.utils.hundredninetyfiveanhdle;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import com.peltelin.driver.util.SystemServiceUtil;

/**
 * 基础的Scheduler类
 */
class BaseAlarmScheduler {

    public void scheduleWakeup(Context context, long afterMillis, PendingIntent broadcast) {
        if (context == null || broadcast == null) {
            return;
        }
        AlarmManager scheduler = (AlarmManager) SystemServiceUtil.getSystemService(context, Context.ALARM_SERVICE);
        if (scheduler == null) {
            return;
        }
        scheduler.cancel(broadcast);
        // The trigger time is now plus the delay on the since-boot clock, which keeps counting
        // during deep sleep; with elapsedRealtime at 100000 and afterMillis at 3000, the alarm
        // targets 103000 and wakes the device.
        scheduler.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + afterMillis, broadcast);
    }

    public void scheduleNonWakeup(Context context, long afterMillis, PendingIntent broadcast) {
        if (context == null || broadcast == null) {
            return;
        }
        AlarmManager scheduler = (AlarmManager) SystemServiceUtil.getSystemService(context, Context.ALARM_SERVICE);
        if (scheduler == null) {
            return;
        }
        scheduler.cancel(broadcast);
        // ELAPSED_REALTIME does not wake the device, so an alarm that falls due during sleep is
        // delivered at the next wake.
        scheduler.set(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + afterMillis, broadcast);
    }

    public void scheduleWakeup(Context context, long triggerAtMillis, long intervalMillis,
                               PendingIntent broadcast) {
        if (context == null || broadcast == null) {
            return;
        }
        AlarmManager scheduler = (AlarmManager) SystemServiceUtil.getSystemService(context, Context.ALARM_SERVICE);
        if (scheduler == null) {
            return;
        }
        scheduler.cancel(broadcast);
        // The first firing comes triggerAtMillis from now and later ones every intervalMillis, so
        // 60000 and 300000 give one minute, then every five minutes.
        scheduler.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + triggerAtMillis,
                intervalMillis,
                broadcast);
    }

    public void scheduleNonWakeup(Context context, long triggerAtMillis, long intervalMillis,
                                  PendingIntent broadcast) {
        if (context == null || broadcast == null) {
            return;
        }
        AlarmManager scheduler = (AlarmManager) SystemServiceUtil.getSystemService(context, Context.ALARM_SERVICE);
        if (scheduler == null) {
            return;
        }
        scheduler.cancel(broadcast);
        scheduler.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + triggerAtMillis,
                intervalMillis, broadcast);
    }

    /**
     * Stops both one-shot and repeating alarms that were registered with this PendingIntent.
     */
    public void cancel(Context context, PendingIntent broadcast) {
        if (context == null || broadcast == null) {
            return;
        }
        AlarmManager scheduler = (AlarmManager) SystemServiceUtil.getSystemService(context, Context.ALARM_SERVICE);
        if (scheduler == null) {
            return;
        }
        scheduler.cancel(broadcast);
    }
}
