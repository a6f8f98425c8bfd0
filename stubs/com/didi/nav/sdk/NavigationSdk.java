/*
 * Stand-in for the navigation SDK's entry (not served by any registry; no navigation runs here):
 * only the host contract, through which the app gives the SDK its map margins, is named.
 */
package com.didi.nav.sdk;

import android.graphics.Rect;

public class NavigationSdk {

    /** What the host app tells the navigation pages. */
    public interface Host {
        int getPlayOrderMapBottomMargin();

        int getPlayOrderMapLeftMargin();

        int getPlayOrderMapRightMargin();

        Rect getSfcTravelDetailBestView();
    }
}
