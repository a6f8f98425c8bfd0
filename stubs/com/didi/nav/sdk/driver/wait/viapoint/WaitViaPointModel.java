/*
 * Stand-in for the navigation SDK's WaitViaPoint page model (not served by any registry).
 */
package com.didi.nav.sdk.driver.wait.viapoint;

import com.didi.nav.sdk.NavigationSdk;

public class WaitViaPointModel {
    public WaitViaPointModel(NavigationSdk.Host host) {
    }
}
