/*
 * Stand-in for the navigation SDK's StaticPickUp page presenter (not served by any registry; no
 * navigation runs here).
 */
package com.didi.nav.sdk.driver.staticorder.pickup;

import com.didi.nav.sdk.common.NavPresenter;

public class StaticPickUpPresenter extends NavPresenter {
    public StaticPickUpPresenter(StaticPickUpModel model, String orderId, int orderStage) {
        super(model, orderId, orderStage);
    }
}
