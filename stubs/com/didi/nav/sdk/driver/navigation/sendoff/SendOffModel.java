/*
 * Stand-in for the navigation SDK's SendOff page model (not served by any registry): it keeps
 * the host it reads from.
 */
package com.didi.nav.sdk.driver.navigation.sendoff;

import com.didi.nav.sdk.NavigationSdk;

public class SendOffModel {
    public final NavigationSdk.Host host;

    public SendOffModel(NavigationSdk.Host host) {
        this.host = host;
    }
}
