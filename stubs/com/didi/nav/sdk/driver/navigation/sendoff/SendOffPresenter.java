/*
 * Stand-in for the navigation SDK's SendOff page presenter (not served by any registry; no
 * navigation runs here).
 */
package com.didi.nav.sdk.driver.navigation.sendoff;

import com.didi.nav.sdk.common.NavPresenter;

public class SendOffPresenter extends NavPresenter {
    public SendOffPresenter(SendOffModel model, String orderId) {
        super(model, orderId, 0);
    }
}
