/*
 * Stand-in for the navigation SDK's SendOff page model (not served by any registry).
 */
package com.didi.nav.sdk.driver.navigation.sendoff;

import com.didi.nav.sdk.NavigationSdk;

public class SendOffModel {
    public SendOffModel(NavigationSdk.Host host) {
    }
}
