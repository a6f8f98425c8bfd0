/*
 * Stand-in for the maker's speech-synthesizer SDK: the callbacks of one synthesis task.
 */
package com.didi.speechsynthesizer;

public interface SpeechSynthesizerListener {
    void onSpeechStart(SpeechSynthesizer synthesizer);

    void onSpeechFinish(SpeechSynthesizer synthesizer);

    void onCancel(SpeechSynthesizer synthesizer);

    void onError(SpeechSynthesizer synthesizer, int code);
}
