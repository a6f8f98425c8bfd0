/*
 * Stand-in for the navigation SDK's page presenter (not served by any registry; no navigation runs
 * here).
 */
package com.didi.nav.sdk.common;

public class NavPresenter {

    public NavPresenter(Object model, String orderId, int orderStage) {
    }
}
