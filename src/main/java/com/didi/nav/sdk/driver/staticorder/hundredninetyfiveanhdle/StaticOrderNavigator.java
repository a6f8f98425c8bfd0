/*
 * An order navigator that also has the empty static-order config type, adding no behavior of its
 * own.
 */
package com.didi.nav.sdk.driver.staticorder.hundredninetyfiveanhdle;

import com.didi.nav.sdk.common.NavigationAdapter;

public class StaticOrderNavigator extends com.didi.nav.sdk.driver.order.navigation.OrderNavigator implements com.didi.nav.sdk.driver.staticorder.hundredninetyfiveanhdle.StaticOrderContract.StaticOrderConfig {

    /**
     * Passes the adapter straight to the OrderNavigator constructor, which does all setup.
     */
    public StaticOrderNavigator(NavigationAdapter adapter) {
        super(adapter);
    }

}
