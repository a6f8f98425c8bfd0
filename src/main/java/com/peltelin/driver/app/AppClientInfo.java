package com.peltelin.driver.app;

import android.app.Activity;
import android.content.Context;

import com.didi.sdk.business.api.AppInfo;
import com.didi.sdk.business.api.BusinessConfig;
import com.didi.sdk.business.api.DeviceInfoProvider;
import com.didi.sdk.business.api.LocationProvider;
import com.didi.sdk.business.api.UserInfoProvider2;
import com.didi.sdk.business.api.hundredninetyfiveeqkplc.ClientInfo;
import com.didi.sdk.business.api.hundredninetyfiveeqkplc.ClientMessage;
import com.didi.sdk.map.language.LanguageManager;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.util.Locale;

/**
 * The app's client info, read on each call from the app's own providers: the Application and the
 * top activity, the app's identity, the device, the signed-in driver and where the driver is.
 */
@ServiceProvider(ClientInfo.class)
public class AppClientInfo implements ClientInfo {

    /** The platform code the app goes under (as for pay). */
    private static final int PLATFORM = 2;

    /**
     * One instance per AppClientInfo, so getMessage always returns the same object.
     */
    private final ClientMessage message = new ClientMessage();

    @Override
    public Context getContext() {
        return AppHolder.getApplication();
    }

    @Override
    public String getAppId() {
        return AppInfo.getInstance().getAppId();
    }

    @Override
    public String getAppName() {
        return AppInfo.getInstance().getAppName();
    }

    @Override
    public String getCountry() {
        // Country comes from the device locale while language comes from LanguageManager, so the
        // two can disagree.
        return Locale.getDefault().getCountry();
    }

    @Override
    public String getLanguage() {
        return LanguageManager.getInstance().getLanguage();
    }

    @Override
    public String getAppVersion() {
        return AppInfo.getInstance().getVersionName();
    }

    @Override
    public int getVersionCode() {
        return AppInfo.getInstance().getVersionCode();
    }

    @Override
    public String getChannel() {
        return AppInfo.getInstance().getChannel();
    }

    @Override
    public Activity getTopActivity() {
        return AppHolder.getTopActivity();
    }

    @Override
    public Activity getCurrentActivity() {
        // Same as getTopActivity: the resumed activity, or the last resumed one, and null when
        // none is alive.
        return AppHolder.getTopActivity();
    }

    @Override
    public String getDeviceId() {
        return DeviceInfoProvider.getInstance().getDdfp();
    }

    @Override
    public boolean isDebug() {
        return BusinessConfig.getInstance().isDebug();
    }

    @Override
    public double getLatitude() {
        // Read from the provider on every call; nothing is cached here.
        return LocationProvider.getInstance().getLat();
    }

    @Override
    public double getLongitude() {
        return LocationProvider.getInstance().getLng();
    }

    @Override
    public int getPlatform() {
        // Fixed, and not read from any provider.
        return PLATFORM;
    }

    @Override
    public String getToken() {
        // Read on every call, so a new sign-in is seen at once.
        return UserInfoProvider2.getInstance().getToken();
    }

    @Override
    public String getCityId() {
        return LocationProvider.getInstance().getCityId();
    }

    @Override
    public String getUserId() {
        return UserInfoProvider2.getInstance().getUid();
    }

    @Override
    public ClientMessage getMessage() {
        return message;
    }
}
