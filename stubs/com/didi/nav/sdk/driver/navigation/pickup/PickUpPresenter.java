/*
 * Stand-in for the navigation SDK's PickUp page presenter (not served by any registry; no
 * navigation runs here).
 */
package com.didi.nav.sdk.driver.navigation.pickup;

import com.didi.nav.sdk.common.NavPresenter;

public class PickUpPresenter extends NavPresenter {
    public PickUpPresenter(PickUpModel model, String orderId, int orderStage) {
        super(model, orderId, orderStage);
    }
}
