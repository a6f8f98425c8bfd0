/*
 * Stand-in for the navigation SDK's view of a presenter (not served by any registry; no route is computed
 * here). Only named by the app's navigation contracts.
 */
package com.didi.nav.sdk.common;

public interface BaseView<T> {
}
