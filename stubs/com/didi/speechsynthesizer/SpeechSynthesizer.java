/*
 * Stand-in for the maker's speech-synthesizer SDK (an engine that is not rebuilt). It hands the
 * text on to the platform's android.speech.tts.TextToSpeech and reports the utterance's progress to
 * the task's listener. Codes as the callers read them: 0 accepted, 2001 engine not initialised,
 * 2003 engine busy with another task.
 */
package com.didi.speechsynthesizer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Map;

public final class SpeechSynthesizer {
    public static final int ERR_NOT_INITIALIZED = 2001;
    public static final int ERR_ENGINE_BUSY = 2003;

    private final Context context;
    private final Map<String, Object> params = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private TextToSpeech tts;
    private SpeechSynthesizerListener current;

    private SpeechSynthesizer(Context context) {
        this.context = context;
    }

    public static SpeechSynthesizer newInstance(int type, Context context, SpeechSynthesizerListener listener) {
        return new SpeechSynthesizer(context.getApplicationContext());
    }

    public void setParam(String key, String value) {
        params.put(key, value);
    }

    public void setParam(String key, int value) {
        params.put(key, value);
    }

    public synchronized int initEngine() {
        if (tts == null) {
            tts = new TextToSpeech(context, status -> { });
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    SpeechSynthesizerListener listener = current;
                    if (listener != null) {
                        main.post(() -> listener.onSpeechStart(SpeechSynthesizer.this));
                    }
                }

                @Override
                public void onDone(String utteranceId) {
                    SpeechSynthesizerListener listener = finish();
                    if (listener != null) {
                        main.post(() -> listener.onSpeechFinish(SpeechSynthesizer.this));
                    }
                }

                @Override
                public void onError(String utteranceId) {
                    SpeechSynthesizerListener listener = finish();
                    if (listener != null) {
                        main.post(() -> listener.onError(SpeechSynthesizer.this, -1));
                    }
                }
            });
        }
        return 0;
    }

    private synchronized SpeechSynthesizerListener finish() {
        SpeechSynthesizerListener listener = current;
        current = null;
        return listener;
    }

    public int synthesizeAndSpeak(String text, boolean flush, SpeechSynthesizerListener listener) {
        return speak(text, listener);
    }

    public int synthesizeDomainVoice(String text, Object extra, SpeechSynthesizerListener listener) {
        return speak(text, listener);
    }

    private synchronized int speak(String text, SpeechSynthesizerListener listener) {
        if (tts == null) {
            return ERR_NOT_INITIALIZED;
        }
        if (current != null) {
            return ERR_ENGINE_BUSY;
        }
        current = listener;
        Object volume = params.get("vol");
        android.os.Bundle bundle = new android.os.Bundle();
        if (volume != null) {
            bundle.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, Math.min(1f, Integer.parseInt(volume.toString()) / 115f));
        }
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, bundle, String.valueOf(listener.hashCode()));
        return 0;
    }

    public void cancel() {
        SpeechSynthesizerListener listener;
        synchronized (this) {
            if (tts != null) {
                tts.stop();
            }
            listener = finish();
        }
        if (listener != null) {
            listener.onCancel(this);
        }
    }

    public synchronized void releaseSynthesizer() {
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
        current = null;
    }
}
