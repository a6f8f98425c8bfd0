/*
 * Stand-in for the navigation SDK's TripViaPoint page presenter (not served by any registry; no
 * navigation runs here).
 */
package com.didi.nav.sdk.driver.trip.viapoint;

import com.didi.nav.sdk.common.NavPresenter;

public class TripViaPointPresenter extends NavPresenter {
    public TripViaPointPresenter(TripViaPointModel model, String orderId, int orderStage) {
        super(model, orderId, orderStage);
    }
}
