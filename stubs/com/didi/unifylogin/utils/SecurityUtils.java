/*
 * Stand-in for the passport (sign-in) SDK, not served by any registry: the sign's encryption for the passport server; the server's key is not available, so the
 * text is only Base64-encoded.
 */
package com.didi.unifylogin.utils;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class SecurityUtils {
    private SecurityUtils() {
    }

    public static String encrypt(Context context, String text) {
        return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
