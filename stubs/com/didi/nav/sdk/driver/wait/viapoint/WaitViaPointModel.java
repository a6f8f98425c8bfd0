/*
 * Stand-in for the navigation SDK's WaitViaPoint page model (not served by any registry): it keeps
 * the host it reads from.
 */
package com.didi.nav.sdk.driver.wait.viapoint;

import com.didi.nav.sdk.NavigationSdk;

public class WaitViaPointModel {
    public final NavigationSdk.Host host;

    public WaitViaPointModel(NavigationSdk.Host host) {
        this.host = host;
    }
}
