/*
 * Stand-in for the navigation SDK's ServicePlayOrder page presenter (not served by any registry; no
 * navigation runs here).
 */
package com.didi.nav.sdk.driver.staticorder.serviceplay;

import com.didi.nav.sdk.common.NavPresenter;

public class ServicePlayOrderPresenter extends NavPresenter {
    public ServicePlayOrderPresenter(ServicePlayOrderModel model, String orderId, int orderStage, int bottomMargin, int leftMargin,
            int rightMargin) {
        super(model, orderId, orderStage);
    }
}
