/*
 * Stand-in for the navigation SDK's CruisePlayOrder page presenter (not served by any registry; no
 * navigation runs here).
 */
package com.didi.nav.sdk.driver.staticorder.cruiseplay;

import com.didi.nav.sdk.common.NavPresenter;

public class CruisePlayOrderPresenter extends NavPresenter {
    public CruisePlayOrderPresenter(CruisePlayOrderModel model, String orderId, int orderStage, int bottomMargin, int leftMargin,
            int rightMargin) {
        super(model, orderId, orderStage);
    }
}
