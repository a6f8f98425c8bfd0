package com.didi.sdk.business.api;

import android.app.Dialog;

/**
 * The one progress dialog a page shows while it waits for the back end.
 */
public final class ProgressDialogManager {

    private static final ProgressDialogManager INSTANCE = new ProgressDialogManager();

    private Dialog dialog;

    private ProgressDialogManager() {
    }

    public static ProgressDialogManager getInstance() {
        return INSTANCE;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
