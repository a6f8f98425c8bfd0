/*
 * Declares the contract, marked @Service for the foundation SPI loader, through which host code
 * supplies app, locale, device, location and signed-in user details, the top and current Activity,
 * and a ClientMessage; ClientInfoProxy looks up an implementation and forwards calls to it.
 */
package com.didi.sdk.business.api.hundredninetyfiveeqkplc;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.spi.annotation.Service;

/**
 * Provides app info and user info.
 */
@Service
public interface ClientInfo {

    Context getContext();

    String getAppId();

    String getAppName();

    String getCountry();

    String getLanguage();

    String getAppVersion();

    int getVersionCode();

    String getChannel();

    Activity getTopActivity();

    Activity getCurrentActivity();

    String getDeviceId();

    boolean isDebug();

    double getLatitude();

    double getLongitude();

    int getPlatform();

    String getToken();

    String getCityId();

    String getUserId();

    ClientMessage getMessage();
}
