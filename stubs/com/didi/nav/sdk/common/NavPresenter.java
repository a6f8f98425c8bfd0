/*
 * Stand-in for the navigation SDK's page presenter (not served by any registry; no navigation runs
 * here): it keeps the model, order and order stage it is made for.
 */
package com.didi.nav.sdk.common;

public class NavPresenter {

    protected final Object model;
    protected final String orderId;
    protected final int orderStage;

    public NavPresenter(Object model, String orderId, int orderStage) {
        this.model = model;
        this.orderId = orderId;
        this.orderStage = orderStage;
    }
}
