/*
 * Stand-in for the navigation SDK's WaitTerminal page model (not served by any registry): it keeps
 * the host it reads from.
 */
package com.didi.nav.sdk.driver.wait.terminal;

import com.didi.nav.sdk.NavigationSdk;

public class WaitTerminalModel {
    public final NavigationSdk.Host host;
    public final int terminalType;

    public WaitTerminalModel(NavigationSdk.Host host, int terminalType) {
        this.host = host;
        this.terminalType = terminalType;
    }
}
