package com.didi.sdk.business.api;

import android.widget.Toast;

import com.didi.sdk.tools.utils.AsyncTaskRunner;
import com.peltelin.driver.app.AppHolder;

/**
 * Shows a short toast, on the main thread.
 */
public final class ToastHelper {

    private static final ToastHelper INSTANCE = new ToastHelper();

    private ToastHelper() {
    }

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void showToast(int resId) {
        showToast(AppHolder.getApplication().getString(resId));
    }

    public void showToast(String text) {
        AsyncTaskRunner.INSTANCE.post(() -> Toast.makeText(AppHolder.getApplication(), text, Toast.LENGTH_SHORT).show());
    }
}
