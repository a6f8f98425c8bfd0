/*
 * Stand-in for the maker's audio-recorder SDK (microphone capture, not served by any registry):
 * the callback through which an uploaded recording's result is reported.
 */
package com.didi.sdk.audiorecorder.helper;

import com.didi.sdk.audiorecorder.model.RecordResult;

public interface AudioUploader {

    interface UploadListener {
        void onSuccess(RecordResult recordResult);

        void onFail(RecordResult recordResult, int errNo, Throwable throwable);
    }
}
