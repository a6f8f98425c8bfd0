/*
 * Shows a styled alert dialog whose texts, button handlers, outside-touch rule and dismiss
 * callback come from an optional DialogConfig handed to newInstance and kept in a field. onCreate
 * applies the dialog style, and onCreateDialog sets whether touches outside cancel it.
 * onCreateView inflates the layout, copies non-empty texts over its defaults and wires the
 * buttons. onStart then sizes the window, clears its background and dims what lies behind. Button
 * clicks pass this fragment and the clicked view to the configured listener, and dismissal is
 * forwarded after the base class has handled it.
 */
package com.didi.map.lib.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.didi.map.lib.R;

public class PublicAlertDialogFragment extends DialogFragment {

    /**
     * Receives this fragment and the clicked button view.
     */
    public interface ButtonClickListener {
        void onClick(DialogFragment dialog, View which);
    }

    /**
     * Mutable settings read when the dialog and its views are created; null or empty strings keep
     * the layout's text, and null listeners leave that button without a click handler.
     */
    public static class DialogConfig {
        public String title;
        public String content;
        public String desc;
        /**
         * Applied only as the dialog's canceled-on-touch-outside flag, defaulting to true.
         */
        public boolean cancelable = true;

        @Nullable
        public String cancelText;

        @Nullable
        public ButtonClickListener cancelClickListener;

        @Nullable
        public String confirmText;

        @Nullable
        public ButtonClickListener confirmClickListener;

        /**
         * Called from onDismiss after the base class has processed the dismissal.
         */
        @Nullable
        public DialogInterface.OnDismissListener onDismissListener;
    }

    private View rootView;
    private TextView titleView;
    private TextView contentView;
    private TextView descView;
    private TextView cancelView;
    private TextView confirmView;

    @Nullable
    private DialogConfig params;

    /**
     * The config is held only in a field, not in the arguments bundle, so a fragment recreated by
     * the system has null params and then shows the layout's own texts without click handlers.
     */
    public static PublicAlertDialogFragment newInstance(DialogConfig params) {
        PublicAlertDialogFragment fragment = new PublicAlertDialogFragment();
        fragment.params = params;

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MapPublicLibAlertDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Without a window, no size, background or dim is applied.
        if (window == null) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is 71.2% of the screen width, truncated to int: a 1080-pixel-wide display gives
        // 768.96, so 768 pixels; height wraps the content.
        window.setLayout((int)(dm.widthPixels * 0.712), ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        // Dims the activity behind by 40%; the flag is what makes dimAmount take effect, and
        // setAttributes applies the change to the window.
        params.dimAmount = 0.4f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.map_publib_permission_dialog_view, container,
                false);

        titleView = rootView.findViewById(R.id.title);
        // Fake bold draws the title heavier without needing a bold typeface.
        titleView.getPaint().setFakeBoldText(true);

        contentView = rootView.findViewById(R.id.content);
        descView = rootView.findViewById(R.id.desc);
        cancelView = rootView.findViewById(R.id.cancel);
        confirmView = rootView.findViewById(R.id.confirm);

        // Without a config the layout's own texts stay and no click handlers are set.
        if (params == null) {
            return rootView;
        }
        // Each text replaces the layout's only when non-empty, so both null and "" keep the
        // inflated default.
        if (!TextUtils.isEmpty(params.title)) {
            titleView.setText(params.title);
        }
        if (!TextUtils.isEmpty(params.content)) {
            contentView.setText(params.content);
        }
        if (!TextUtils.isEmpty(params.desc)) {
            descView.setText(params.desc);
        }
        if (!TextUtils.isEmpty(params.cancelText)) {
            cancelView.setText(params.cancelText);
        }
        if (!TextUtils.isEmpty(params.confirmText)) {
            confirmView.setText(params.confirmText);
        }
        // The listener is read from params when the button is clicked, not captured here.
        if (params.cancelClickListener != null) {
            cancelView.setOnClickListener(v -> {
                onCancelClick(v);
            });
        }
        if (params.confirmClickListener != null) {
            confirmView.setOnClickListener(v -> {
                onConfirmClick(v);
            });
        }

        return rootView;
    }

    private void onCancelClick(View v) {
        params.cancelClickListener.onClick(this, v);
    }

    private void onConfirmClick(View v) {
        params.confirmClickListener.onClick(this, v);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base class handles the dismissal before the configured listener hears of it.
        super.onDismiss(dialog);
        if (params != null && params.onDismissListener != null) {
            params.onDismissListener.onDismiss(dialog);
        }
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Without a config the platform default for outside touches stays in place.
        if (params != null) {
            dialog.setCanceledOnTouchOutside(params.cancelable);
        }
        return dialog;
    }

}
