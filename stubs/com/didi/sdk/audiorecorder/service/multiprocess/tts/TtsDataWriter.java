/*
 * Stand-in for the maker's audio-recorder SDK: the stream that mixes TTS speech into the recording.
 * Here it keeps the bytes written since the last start (no audio device).
 */
package com.didi.sdk.audiorecorder.service.multiprocess.tts;

import java.io.ByteArrayOutputStream;

public final class TtsDataWriter {
    private static final TtsDataWriter INSTANCE = new TtsDataWriter();

    private ByteArrayOutputStream stream;

    public static TtsDataWriter getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        stream = new ByteArrayOutputStream();
    }

    public synchronized void write(byte[] data, int off, int len) {
        if (stream != null) {
            stream.write(data, off, len);
        }
    }

    public synchronized void stop() {
        stream = null;
    }

    public synchronized void release() {
        stream = null;
    }
}
