/*
 * Stand-in for the vendor push SDK's statistics options (the SDK is not served by any registry):
 * message type, app package, task id, statistics extra and data of one event.
 */
package com.heytap.msp.push.hundredninetyfiveeqkplc;

public class StatisticOptions {
    private final int type;
    private final String appPackage;
    private final String taskId;
    private final String extra;
    private final String data;

    public StatisticOptions(int type, String appPackage, String taskId, String extra, String data) {
        this.type = type;
        this.appPackage = appPackage;
        this.taskId = taskId;
        this.extra = extra;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getExtra() {
        return extra;
    }

    public String getData() {
        return data;
    }
}
