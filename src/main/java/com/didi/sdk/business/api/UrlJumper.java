package com.didi.sdk.business.api;

import com.peltelin.driver.app.AppHolder;

/**
 * Jumps to a link that the back end sent, through the router.
 */
public final class UrlJumper {

    private static final String SYSTEM_PATH = "kfdriver://system/";
    private static final UrlJumper INSTANCE = new UrlJumper();

    private UrlJumper() {
    }

    public static UrlJumper getInstance() {
        return INSTANCE;
    }

    public void jump(String url) {
        jump(url, 0, "");
    }

    /** The link of a system page: {@code permis_settings} (this app's permissions) or {@code loc_toggle_page}. */
    public String getSystemPath(String page) {
        return SYSTEM_PATH + page;
    }

    public void jump(String url, int jumpType, String from) {
        // The top activity comes first; without one the application context is used, which is why
        // the settings intents below add FLAG_ACTIVITY_NEW_TASK.
        android.content.Context context = AppHolder.getTopActivity() != null ? AppHolder.getTopActivity() : AppHolder.getApplication();
        if (url != null && url.startsWith(SYSTEM_PATH)) {
            // Only the exact permis_settings link opens this app's details page; every other
            // system link, known or not, opens the location settings.
            boolean permissions = url.equals(getSystemPath("permis_settings"));
            android.content.Intent intent = permissions
                    ? new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", context.getPackageName(), null))
                    : new android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            context.startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        RouterManager.getInstance().open(context, url);
    }
}
