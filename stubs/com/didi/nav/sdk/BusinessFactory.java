/*
 * Stand-in for the navigation SDK's presenter factory contract (not served by any registry): the
 * business (driver, passenger) makes the presenter of each scene.
 */
package com.didi.nav.sdk;

import android.content.Context;

import com.didi.nav.sdk.common.NavPresenter;
import com.didichuxing.map.maprouter.sdk.base.Scene;

public interface BusinessFactory {
    NavPresenter makePresenter(Context context, Scene scene);
}
