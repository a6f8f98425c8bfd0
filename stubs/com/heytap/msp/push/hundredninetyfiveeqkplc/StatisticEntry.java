/*
 * Stand-in for the vendor push SDK's statistics entry: one event of one package.
 */
package com.heytap.msp.push.hundredninetyfiveeqkplc;

public class StatisticEntry {
    public final int type;
    public final String packageName;
    public final String appPackage;
    public final String taskId;
    public final String eventId;
    public final String property;
    public final String extra;
    public final String data;

    public StatisticEntry(String packageName, String eventId) {
        this(0, packageName, null, null, eventId, null, null, null);
    }

    public StatisticEntry(int type, String packageName, String appPackage, String taskId, String eventId,
                                   String property, String extra, String data) {
        this.type = type;
        this.packageName = packageName;
        this.appPackage = appPackage;
        this.taskId = taskId;
        this.eventId = eventId;
        this.property = property;
        this.extra = extra;
        this.data = data;
    }

    @Override
    public String toString() {
        return packageName + ":" + eventId + (taskId != null ? "/" + taskId : "");
    }
}
