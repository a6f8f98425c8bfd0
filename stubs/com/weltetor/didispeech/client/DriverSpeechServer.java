/*
 * Stand-in for the speech-recognition server client, which no registry serves and which is not
 * rebuilt: it takes the PCM the voice assistant streams and keeps count of what it received.
 */
package com.weltetor.didispeech.client;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public final class DriverSpeechServer {

    private static final DriverSpeechServer INSTANCE = new DriverSpeechServer();

    private final AtomicLong receivedBytes = new AtomicLong();

    private DriverSpeechServer() {
    }

    public static DriverSpeechServer getInstance(Context context) {
        return INSTANCE;
    }

    public void sendPcmData(byte[] data, int length) {
        receivedBytes.addAndGet(length);
    }

    /** The PCM bytes received so far. */
    public long getReceivedBytes() {
        return receivedBytes.get();
    }
}
