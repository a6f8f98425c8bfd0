/*
 * Stand-in for the navigation SDK's TripTerminal page presenter (not served by any registry; no
 * navigation runs here).
 */
package com.didi.nav.sdk.driver.trip.terminal;

import com.didi.nav.sdk.common.NavPresenter;

public class TripTerminalPresenter extends NavPresenter {
    public TripTerminalPresenter(TripTerminalModel model, String orderId, int orderStage) {
        super(model, orderId, orderStage);
    }
}
