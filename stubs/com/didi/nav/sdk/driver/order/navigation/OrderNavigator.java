/*
 * Stand-in for the navigation SDK's order navigator (not served by any registry; no navigation
 * runs here): it keeps the adapter it drives.
 */
package com.didi.nav.sdk.driver.order.navigation;

import com.didi.nav.sdk.common.NavigationAdapter;

public class OrderNavigator {

    protected final NavigationAdapter adapter;

    public OrderNavigator(NavigationAdapter adapter) {
        this.adapter = adapter;
    }
}
