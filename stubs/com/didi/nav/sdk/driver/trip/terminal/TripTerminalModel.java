/*
 * Stand-in for the navigation SDK's TripTerminal page model (not served by any registry).
 */
package com.didi.nav.sdk.driver.trip.terminal;

import com.didi.nav.sdk.NavigationSdk;

public class TripTerminalModel {
    public TripTerminalModel(NavigationSdk.Host host, int terminalType) {
    }
}
