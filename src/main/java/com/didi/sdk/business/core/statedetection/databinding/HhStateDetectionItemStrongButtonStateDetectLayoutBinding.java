package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;

/**
 * The views of layout hh_state_detection_item_strong_button_state_detect_layout. Its binders name
 * the same three views in two ways: titleView/timeView/button are tvTitle/tvSubtitle/btnAction.
 */
public final class HhStateDetectionItemStrongButtonStateDetectLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView btnAction;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView button;

    private HhStateDetectionItemStrongButtonStateDetectLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Each id must exist in the layout, or a NonNull field holds null.
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
        this.btnAction = rootView.findViewById(R.id.btnAction);
        // The aliases point at the very same views, so text set through titleView shows in
        // tvTitle, and the same goes for timeView and button.
        this.titleView = tvTitle;
        this.timeView = tvSubtitle;
        this.button = btnAction;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HhStateDetectionItemStrongButtonStateDetectLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a parent, inflate returns the parent, so getRoot is the
        // parent.
        return new HhStateDetectionItemStrongButtonStateDetectLayoutBinding(
                inflater.inflate(R.layout.hh_state_detection_item_strong_button_state_detect_layout, parent, attachToParent));
    }
}
