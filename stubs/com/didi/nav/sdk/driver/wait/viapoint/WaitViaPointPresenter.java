/*
 * Stand-in for the navigation SDK's WaitViaPoint page presenter (not served by any registry; no
 * navigation runs here).
 */
package com.didi.nav.sdk.driver.wait.viapoint;

import com.didi.nav.sdk.common.NavPresenter;

public class WaitViaPointPresenter extends NavPresenter {
    public WaitViaPointPresenter(WaitViaPointModel model, String orderId, int orderStage) {
        super(model, orderId, orderStage);
    }
}
