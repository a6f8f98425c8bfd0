/*
 * Stand-in for the navigation SDK's order navigator (not served by any registry; no navigation
 * runs here).
 */
package com.didi.nav.sdk.driver.order.navigation;

import com.didi.nav.sdk.common.NavigationAdapter;

public class OrderNavigator {

    public OrderNavigator(NavigationAdapter adapter) {
    }
}
