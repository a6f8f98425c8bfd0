package com.didi.sdk.business.api;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.peltelin.driver.R;
import com.peltelin.driver.app.AppHolder;

/**
 * The app's own identity: its package, name and version, and the app and company ids it is
 * registered under (res/values/app_config.xml).
 */
public final class AppInfo {

    private static final AppInfo INSTANCE = new AppInfo();

    private AppInfo() {
    }

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        // Every getter reads through AppHolder.getApplication(), so the application must be set
        // before any of them is called.
        return AppHolder.getApplication().getString(R.string.app_id);
    }

    public String getCompanyId() {
        return AppHolder.getApplication().getString(R.string.company_id);
    }

    public String getPackageName() {
        return AppHolder.getApplication().getPackageName();
    }

    public String getAppName() {
        // The label resolved from the manifest's android:label, as the launcher shows it.
        return AppHolder.getApplication().getApplicationInfo().loadLabel(AppHolder.getApplication().getPackageManager()).toString();
    }

    public String getAccessKeyId() {
        return AppHolder.getApplication().getString(R.string.map_access_key_id);
    }

    public String getChannel() {
        return AppHolder.getApplication().getString(R.string.app_channel);
    }

    public int getTextCursorColor() {
        return ContextCompat.getColor(AppHolder.getApplication(), R.color.text_cursor);
    }

    public String getVersionName() {
        try {
            return AppHolder.getApplication().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Null when the lookup of the app's own package fails.
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    public int getVersionCode() {
        try {
            return AppHolder.getApplication().getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
