/*
 * Stand-in for the maker's audio-recorder SDK: the contracts through which the recorder hands its
 * 16 kHz PCM frames to consumers.
 */
package com.didi.sdk.audiorecorder.helper.recorder;

public interface Supporter {

    interface Pcm16kProvider {
    }

    interface Pcm16kConsumer {
        void onPcm16kFeed(byte[] bytes, int length);

        void setPcm16kProvider(Pcm16kProvider provider);
    }
}
