/*
 * Stand-in for the navigation SDK's SfcTravelDetail page presenter (not served by any registry; no
 * navigation runs here).
 */
package com.didi.nav.sdk.driver.staticorder.sfc;

import android.graphics.Rect;

import com.didi.nav.sdk.common.NavPresenter;

public class SfcTravelDetailPresenter extends NavPresenter {
    public SfcTravelDetailPresenter(SfcTravelDetailModel model, String orderId, int orderStage, Rect bestView) {
        super(model, orderId, orderStage);
    }
}
