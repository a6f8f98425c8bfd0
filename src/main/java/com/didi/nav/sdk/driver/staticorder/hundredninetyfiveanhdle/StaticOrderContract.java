/*
 * Three nested interfaces: config and marker declare nothing, and the handler only inherits the
 * order navigation handler contract unchanged.
 */
package com.didi.nav.sdk.driver.staticorder.hundredninetyfiveanhdle;

public interface StaticOrderContract {
    interface StaticOrderConfig {
    }

    interface StaticOrderHandler extends com.didi.nav.sdk.driver.order.navigation.OrderContract.OrderHandler {
    }

    interface StaticOrderMarker {
    }
}
