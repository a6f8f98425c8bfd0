package com.didi.sdk.foundation.msg_audio_player.internal;

/**
 * Has no members, and its private constructor blocks creating instances.
 */
public final class Utils {
    private Utils() {
    }
}
