/*
 * Stand-in for the maker's audio-recorder SDK engine (the microphone is a device and is not
 * rebuilt). It keeps the recorder's state (mic permission, recording or paused; a logout pauses) and reports
 * each change to its listeners; stopping yields the recording's result without audio data.
 */
package com.didi.sdk.audiorecorder;

import com.didi.sdk.audiorecorder.model.RecordResult;

public final class AudioRecorder {
    public static final int ERR_NO_MIC_PERMISSION = 1;

    private static final AudioRecorder INSTANCE = new AudioRecorder();

    private com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder.RecordListener recordListener;
    private com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder.OnErrorListener errorListener;
    private boolean micGranted;
    private boolean recording;
    private boolean paused;
    private long startTime;

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void setListeners(com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder.RecordListener recordListener,
                                          com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder.OnErrorListener errorListener) {
        this.recordListener = recordListener;
        this.errorListener = errorListener;
    }

    public synchronized boolean isRecording() {
        return recording;
    }

    public void startRecord() {
        com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder.RecordListener listener;
        boolean resumed;
        synchronized (this) {
            if (recording) {
                return;
            }
            if (!micGranted) {
                if (errorListener != null) {
                    errorListener.onError(ERR_NO_MIC_PERMISSION);
                }
                return;
            }
            resumed = paused;
            if (!resumed) {
                startTime = System.currentTimeMillis();
            }
            recording = true;
            paused = false;
            listener = recordListener;
        }
        if (listener != null) {
            if (resumed) {
                listener.onResume();
            } else {
                listener.onStart();
            }
        }
    }

    public void pauseRecord() {
        com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder.RecordListener listener;
        synchronized (this) {
            if (!recording) {
                return;
            }
            recording = false;
            paused = true;
            listener = recordListener;
        }
        if (listener != null) {
            listener.onPause();
        }
    }

    /**
     * Ends the current recording; null when none was started.
     */
    public RecordResult stopRecord(String orderId) {
        RecordResult result;
        com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder.RecordListener listener;
        synchronized (this) {
            if (!recording && !paused) {
                return null;
            }
            recording = false;
            paused = false;
            result = new RecordResult();
            result.orderId = orderId;
            result.startTime = startTime;
            result.duration = System.currentTimeMillis() - startTime;
            listener = recordListener;
        }
        if (listener != null) {
            listener.onStop();
        }
        return result;
    }

    public synchronized void onMicPermissionGranted() {
        micGranted = true;
    }

    public void onMicPermissionDenied() {
        synchronized (this) {
            micGranted = false;
        }
        pauseRecord();
    }

    public void onLogin() {
    }

    public void onLogout() {
        pauseRecord();
    }

    public void onTravelBegin() {
    }

    public void onTravelEnd() {
    }
}
