package com.didi.sdk.business.api;

import com.peltelin.driver.app.AppHolder;

/**
 * Jumps to a link that the back end sent, through the router.
 */
public final class UrlJumper {

    private static final UrlJumper INSTANCE = new UrlJumper();

    private UrlJumper() {
    }

    public static UrlJumper getInstance() {
        return INSTANCE;
    }

    public void jump(String url) {
        jump(url, 0, "");
    }

    public void jump(String url, int jumpType, String from) {
        android.content.Context context = AppHolder.getTopActivity() != null ? AppHolder.getTopActivity() : AppHolder.getApplication();
        RouterManager.getInstance().open(context, url);
    }
}
