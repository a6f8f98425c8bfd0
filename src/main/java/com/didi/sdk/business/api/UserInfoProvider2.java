package com.didi.sdk.business.api;

import android.app.Application;

import com.peltelin.driver.app.AppHolder;
import com.peltelin.driver.util.ServiceParamKeys;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The back-end hosts and the logged-in driver's ids that requests carry. Each host is read, on every
 * call, from the environment file {@link ServiceParamKeys#DEV_CONFIG_FILE_NAME} in the app's files
 * folder (`key=value` lines), so that a run points them elsewhere; without the file or the key, the
 * default host applies.
 */
public final class UserInfoProvider2 {

    private static final UserInfoProvider2 INSTANCE = new UserInfoProvider2();

    private static final String PAY_HOST = "pay_host";
    private static final String OMEGA_HOST = "omega_host";
    private static final String MAS_HOST = "mas_host";

    private UserInfoProvider2() {
    }

    public static UserInfoProvider2 getInstance() {
        return INSTANCE;
    }

    /** The driver API's base URL, that operation names are appended to. */
    public String getBaseUrl() {
        // The default ends with a slash, so that an appended operation name forms a path.
        return setting(ServiceParamKeys.API_URL, "https://api.driver.example/");
    }

    public String getPayHost() {
        return setting(PAY_HOST, "https://pay.service.example");
    }

    public String getOmegaHost() {
        return setting(OMEGA_HOST, "https://omega.tracker.example");
    }

    public String getMasHost() {
        return setting(MAS_HOST, "https://mas.tracker.example");
    }

    public String getToken() {
        return UserInfoProvider.getInstance().getUserInfo().token;
    }

    public String getUid() {
        return UserInfoProvider.getInstance().getUserInfo().uid;
    }

    /**
     * The params every request carries unless it says otherwise: the session and where the driver is.
     */
    public Map<String, Object> getCommonParams() {
        LocationProvider location = LocationProvider.getInstance();
        Map<String, Object> params = new HashMap<>();
        // When nobody is logged in, token and uid are null; HashMap keeps null values.
        params.put("token", getToken());
        params.put("uid", getUid());
        params.put("city_id", location.getCityId());
        params.put("lat", location.getLat());
        params.put("lng", location.getLng());
        return params;
    }

    /** A further host of the environment file under its key, e.g. the bundle config server's. */
    public String getHost(String key, String defaultHost) {
        return setting(key, defaultHost);
    }

    /**
     * The file is read and parsed on every call, without a cache, so an edited file counts from
     * the next lookup; each lookup costs a disk read.
     */
    private static String setting(String key, String defaultValue) {
        Application app = AppHolder.getApplication();
        // Before the application is set there is no files folder, and the default applies.
        File file = app != null ? new File(app.getFilesDir(), ServiceParamKeys.DEV_CONFIG_FILE_NAME) : null;
        if (file == null || !file.isFile()) {
            return defaultValue;
        }
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            settings.load(in);
        } catch (IOException e) {
            return defaultValue;
        }
        // A present key with an empty value, such as "pay_host=", gives an empty string, not the
        // default; surrounding spaces are trimmed from either.
        return settings.getProperty(key, defaultValue).trim();
    }
}
