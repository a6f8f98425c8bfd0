/*
 * Stand-in for the navigation SDK's WaitTerminal page presenter (not served by any registry; no
 * navigation runs here).
 */
package com.didi.nav.sdk.driver.wait.terminal;

import com.didi.nav.sdk.common.NavPresenter;

public class WaitTerminalPresenter extends NavPresenter {
    public WaitTerminalPresenter(WaitTerminalModel model, String orderId, int orderStage) {
        super(model, orderId, orderStage);
    }
}
