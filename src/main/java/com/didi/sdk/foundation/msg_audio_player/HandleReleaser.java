package com.didi.sdk.foundation.msg_audio_player;

/**
 * Releases an audio handle that no message refers to any more: the handle is the id of the TTS
 * task that plays the message's audio, so the task is cancelled.
 */
final class HandleReleaser {

    private HandleReleaser() {
    }

    static void releaseHandle(int handle) {
        // The handle is passed unchanged as the TTS task id.
        SpiDepsApi.cancelTtsTask(handle);
    }
}
