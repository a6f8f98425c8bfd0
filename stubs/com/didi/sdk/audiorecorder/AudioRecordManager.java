/*
 * Stand-in for the maker's audio-recorder SDK: hands the microphone's 16 kHz PCM to its consumers.
 * There is no microphone here: while the recorder engine stand-in (AudioRecorder) records, each
 * consumer gets a frame of silence (20 ms, 640 bytes) every 20 ms.
 */
package com.didi.sdk.audiorecorder;

import com.didi.sdk.audiorecorder.helper.recorder.Supporter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AudioRecordManager {

    private static final int FRAME_BYTES = 640;
    private static final long FRAME_MILLIS = 20;
    private static final AudioRecordManager INSTANCE = new AudioRecordManager();

    private final List<Supporter.Pcm16kConsumer> consumers = new CopyOnWriteArrayList<>();
    private Thread feeder;

    private AudioRecordManager() {
    }

    public static AudioRecordManager getInstance() {
        return INSTANCE;
    }

    public boolean isSupported() {
        return true;
    }

    public synchronized void addPcm16kConsumer(Supporter.Pcm16kConsumer consumer) {
        consumers.add(consumer);
        if (feeder == null) {
            feeder = new Thread(this::feed, "pcm16k-feeder");
            feeder.setDaemon(true);
            feeder.start();
        }
    }

    public synchronized void removePcm16kConsumer(Supporter.Pcm16kConsumer consumer) {
        consumers.remove(consumer);
    }

    private void feed() {
        while (true) {
            synchronized (this) {
                if (consumers.isEmpty()) {
                    feeder = null;
                    return;
                }
            }
            if (AudioRecorder.getInstance().isRecording()) {
                for (Supporter.Pcm16kConsumer consumer : consumers) {
                    consumer.onPcm16kFeed(new byte[FRAME_BYTES], FRAME_BYTES);
                }
            }
            try {
                Thread.sleep(FRAME_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
