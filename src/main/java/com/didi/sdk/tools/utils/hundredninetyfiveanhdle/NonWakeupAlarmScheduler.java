/*
 * Subclass that AlarmScheduler picks on selected devices; it sends both wake-up scheduling methods
 * to their non-wake-up versions and leaves cancel and the explicit non-wake-up methods unchanged.
 */
package com.didi.sdk.tools.utils.hundredninetyfiveanhdle;

import android.app.PendingIntent;
import android.content.Context;

/**
 * 唤醒类调度一律改用不唤醒设备的方式
 */
final class NonWakeupAlarmScheduler extends BaseAlarmScheduler {

    @Override
    public void scheduleWakeup(Context context, long afterMillis, PendingIntent broadcast) {
        super.scheduleNonWakeup(context, afterMillis, broadcast);
    }

    @Override
    public void scheduleWakeup(Context context, long triggerAtMillis, long intervalMillis, PendingIntent broadcast) {
        super.scheduleNonWakeup(context, triggerAtMillis, intervalMillis, broadcast);
    }
}
