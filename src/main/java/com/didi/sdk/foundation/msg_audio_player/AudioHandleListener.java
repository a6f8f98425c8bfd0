/*
 * Callback contract with one method, onHandleReleased, taking no arguments.
 */
package com.didi.sdk.foundation.msg_audio_player;

public interface AudioHandleListener {

    void onHandleReleased();
}
