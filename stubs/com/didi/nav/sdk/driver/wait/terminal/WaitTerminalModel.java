/*
 * Stand-in for the navigation SDK's WaitTerminal page model (not served by any registry).
 */
package com.didi.nav.sdk.driver.wait.terminal;

import com.didi.nav.sdk.NavigationSdk;

public class WaitTerminalModel {
    public WaitTerminalModel(NavigationSdk.Host host, int terminalType) {
    }
}
