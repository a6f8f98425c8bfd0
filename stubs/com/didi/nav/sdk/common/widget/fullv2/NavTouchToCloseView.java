/*
 * Stand-in for the navigation SDK's touch-to-close view (not served by any registry; no route is computed
 * here). Only named by the app's navigation contracts.
 */
package com.didi.nav.sdk.common.widget.fullv2;

public class NavTouchToCloseView {

    public interface TouchListener {
    }
}
