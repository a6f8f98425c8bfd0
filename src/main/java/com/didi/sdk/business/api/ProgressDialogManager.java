package com.didi.sdk.business.api;

/**
 * The one progress dialog a page shows while it waits for the back end: the app's loading
 * indicator ({@link LoadingService}).
 */
public final class ProgressDialogManager {

    private static final ProgressDialogManager INSTANCE = new ProgressDialogManager();

    private ProgressDialogManager() {
    }

    public static ProgressDialogManager getInstance() {
        return INSTANCE;
    }

    public void dismiss() {
        // Hides whatever loading dialog shows, even one another caller started.
        LoadingService.getInstance().hideLoading();
    }
}
