package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment;
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFactory;
import com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFactory;

/**
 * Shows the business parts' dialogs and the loading indicator: a DialogInfo becomes the fragment of its style's factory,
 * shown on the activity of the given context (or the top one).
 */
public final class DialogServiceManager {

    private static final DialogServiceManager INSTANCE = new DialogServiceManager();
    private static final String TAG = "DialogServiceManager";

    private final DialogServiceProvider.DialogFactory bottomFactory = new HHDialogFactory();
    private final DialogServiceProvider.DialogFactory centerFactory = new HHNoticeDialogFactory();

    private DialogServiceManager() {
    }

    public static DialogServiceManager getInstance() {
        return INSTANCE;
    }

    public void showLoading() {
        LoadingService.getInstance().showLoading();
    }

    public void dismissLoading() {
        LoadingService.getInstance().hideLoading();
    }

    public DialogFragment showDialog(Context context, DialogServiceProvider.DialogInfo info) {
        return showDialog(context, info, null);
    }

    /** Null when there is no activity to show it on. */
    public DialogFragment showDialog(Context context, DialogServiceProvider.DialogInfo info,
                                     DialogServiceProvider.DialogActionListener listener) {
        FragmentActivity activity = activityOf(context);
        // A null info also returns null.
        if (activity == null || info == null) {
            BusinessLogger.getInstance().warn(TAG, "no activity for dialog");
            return null;
        }
        // Any style other than STYLE_CENTER, including unknown values, gets the bottom sheet.
        DialogServiceProvider.DialogFactory factory =
                info.style == DialogServiceProvider.DialogInfo.STYLE_CENTER ? centerFactory : bottomFactory;
        DialogFragment dialog = factory.create(info);
        // Only an AbsDialogFragment takes the listener; any other fragment from a factory is shown
        // without one.
        if (dialog instanceof AbsDialogFragment) {
            ((AbsDialogFragment) dialog).setActionListener(listener);
        }
        // Every dialog uses the same tag, so findFragmentByTag finds only one of several open
        // dialogs.
        dialog.show(activity.getSupportFragmentManager(), TAG);
        return dialog;
    }

    private static FragmentActivity activityOf(Context context) {
        // This unwraps wrappers such as a ContextThemeWrapper down to the activity. An application
        // context ends the loop, and the top activity is used instead.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Activity activity = context instanceof Activity ? (Activity) context : BusinessApi.getInstance().topActivity();
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }
}
