/*
 * Stand-in for the vendor push SDK's statistics options (the SDK is not served by any registry):
 * message type, app package, task id, statistics extra and data of one event.
 */
package com.heytap.msp.push.hundredninetyfiveeqkplc;

public class hundredninetyfiveanhdle {
    private final int type;
    private final String appPackage;
    private final String taskId;
    private final String extra;
    private final String data;

    public hundredninetyfiveanhdle(int type, String appPackage, String taskId, String extra, String data) {
        this.type = type;
        this.appPackage = appPackage;
        this.taskId = taskId;
        this.extra = extra;
        this.data = data;
    }

    public int hundredninetyfivenlqzj() {
        return type;
    }

    public String hundredninetyfiveyecsnc() {
        return appPackage;
    }

    public String hundredninetyfivektngvko() {
        return taskId;
    }

    public String hundredninetyfiveanllmvjyu() {
        return extra;
    }

    public String hundredninetyfiveeqkplc() {
        return data;
    }
}
