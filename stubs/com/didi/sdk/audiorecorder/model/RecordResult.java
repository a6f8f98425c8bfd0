/*
 * Stand-in for the maker's audio-recorder SDK: one finished recording, as handed to the uploader.
 */
package com.didi.sdk.audiorecorder.model;

public class RecordResult {
    public String audioRecordService;
    public String userId;
    public int userType;
    public String orderId;
    public long startTime;
    public long duration;
    public String zipFileLocalPath;

    @Override
    public String toString() {
        return "RecordResult{orderId=" + orderId + ", startTime=" + startTime + ", duration=" + duration
                + ", file=" + zipFileLocalPath + "}";
    }
}
