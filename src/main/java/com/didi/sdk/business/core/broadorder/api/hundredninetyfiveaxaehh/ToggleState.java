/*
 * Integer on and off states, 1 and 0, the same values as FlagValues.FLAG_SET and FLAG_CLEAR.
 */
package com.didi.sdk.business.core.broadorder.api.hundredninetyfiveaxaehh;

public interface ToggleState {
    public static final int ON = 1;
    public static final int OFF = 0;
}
