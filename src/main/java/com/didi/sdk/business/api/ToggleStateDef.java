package com.didi.sdk.business.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The states of the device's location switch, as {@link LocationManagerUtil#getToggleState()} reads them.
 */
public final class ToggleStateDef {
    public static final int OFF = 0;
    public static final int GPS_ONLY = 1;
    public static final int NETWORK_ONLY = 2;
    /**
     * Keep the values: ON is 3, equal to GPS_ONLY | NETWORK_ONLY (1 | 2).
     */
    public static final int ON = 3;

    private ToggleStateDef() {
    }

    @IntDef({OFF, GPS_ONLY, NETWORK_ONLY, ON})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToggleState {
    }
}
