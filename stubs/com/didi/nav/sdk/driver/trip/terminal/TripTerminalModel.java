/*
 * Stand-in for the navigation SDK's TripTerminal page model (not served by any registry): it keeps
 * the host it reads from.
 */
package com.didi.nav.sdk.driver.trip.terminal;

import com.didi.nav.sdk.NavigationSdk;

public class TripTerminalModel {
    public final NavigationSdk.Host host;
    public final int terminalType;

    public TripTerminalModel(NavigationSdk.Host host, int terminalType) {
        this.host = host;
        this.terminalType = terminalType;
    }
}
