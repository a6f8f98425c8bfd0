/*
 * Stand-in for the passport (sign-in) SDK, not served by any registry: whether the sign is sent encrypted (off here; a test may switch it).
 */
package com.didi.unifylogin.api;

public final class ApiSwitch {
    private static volatile boolean encrypt;

    private ApiSwitch() {
    }

    public static boolean isEncryptEnabled() {
        return encrypt;
    }

    public static void setEncryptEnabled(boolean value) {
        encrypt = value;
    }
}
