/*
 * Stand-in for the navigation SDK's ServicePlayOrder page presenter (not served by any registry; no
 * navigation runs here): it keeps what it is made with.
 */
package com.didi.nav.sdk.driver.staticorder.serviceplay;

import com.didi.nav.sdk.common.NavPresenter;

public class ServicePlayOrderPresenter extends NavPresenter {
    private final int bottomMargin;
    private final int leftMargin;
    private final int rightMargin;

    public ServicePlayOrderPresenter(ServicePlayOrderModel model, String orderId, int orderStage, int bottomMargin, int leftMargin,
            int rightMargin) {
        super(model, orderId, orderStage);
        this.bottomMargin = bottomMargin;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }
}
