/*
 * Stand-in for the maker's speech-synthesizer SDK: the asset names of its voice models.
 */
package com.didi.speechsynthesizer.config;

public final class SpeechConstants {
    public static final String TTS_SPEECH_MODLE = "tts/speech_model.dat";
    public static final String TTS_TEXT_MODLE = "tts/text_model.dat";

    private SpeechConstants() {
    }
}
