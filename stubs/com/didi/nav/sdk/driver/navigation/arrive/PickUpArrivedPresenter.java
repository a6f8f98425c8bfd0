/*
 * Stand-in for the navigation SDK's PickUpArrived page presenter (not served by any registry; no
 * navigation runs here).
 */
package com.didi.nav.sdk.driver.navigation.arrive;

import com.didi.nav.sdk.common.NavPresenter;

public class PickUpArrivedPresenter extends NavPresenter {
    public PickUpArrivedPresenter(PickUpArrivedModel model, String orderId, int orderStage) {
        super(model, orderId, orderStage);
    }
}
