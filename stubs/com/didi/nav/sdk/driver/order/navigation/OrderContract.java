/*
 * Stand-in for the navigation SDK's order navigation contract (not served by any registry).
 */
package com.didi.nav.sdk.driver.order.navigation;

public interface OrderContract {

    /** Handles the order's navigation events. */
    interface OrderHandler {
    }
}
