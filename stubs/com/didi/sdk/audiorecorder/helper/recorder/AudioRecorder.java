/*
 * Stand-in for the maker's audio-recorder SDK: the listener types through which the recorder
 * reports its state changes, start errors and duration.
 */
package com.didi.sdk.audiorecorder.helper.recorder;

public interface AudioRecorder {

    interface RecordListener {
        void onStart();

        void onResume();

        void onPause();

        void onStop();
    }

    interface OnErrorListener {
        void onError(int errCode);
    }

    interface DurationChangedListener {
        void onTimeTick(int duration);
    }
}
