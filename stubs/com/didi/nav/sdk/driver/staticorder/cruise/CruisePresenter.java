/*
 * Stand-in for the navigation SDK's Cruise page presenter (not served by any registry; no
 * navigation runs here).
 */
package com.didi.nav.sdk.driver.staticorder.cruise;

import com.didi.nav.sdk.common.NavPresenter;

public class CruisePresenter extends NavPresenter {
    public CruisePresenter(CruiseModel model, String orderId, int orderStage) {
        super(model, orderId, orderStage);
    }
}
