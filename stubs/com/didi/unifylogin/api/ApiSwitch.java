/*
 * Stand-in for the passport (sign-in) SDK, not served by any registry: whether the sign is sent encrypted (off here).
 */
package com.didi.unifylogin.api;

public final class ApiSwitch {

    private ApiSwitch() {
    }

    public static boolean isEncryptEnabled() {
        return false;
    }
}
