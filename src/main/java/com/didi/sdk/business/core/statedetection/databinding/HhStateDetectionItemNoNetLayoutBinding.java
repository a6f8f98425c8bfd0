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
 * The views of layout hh_state_detection_item_no_net_layout.
 */
public final class HhStateDetectionItemNoNetLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final View btnSetting;

    private HhStateDetectionItemNoNetLayoutBinding(@NonNull View rootView) {
        // The layout must keep all three ids, or a field marked NonNull holds null.
        this.rootView = rootView;
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.tvContent = rootView.findViewById(R.id.tvContent);
        // btnSetting is a plain View, so the layout may use any widget for it without changing
        // this field.
        this.btnSetting = rootView.findViewById(R.id.btnSetting);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HhStateDetectionItemNoNetLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a parent, getRoot returns the parent and not the inflated
        // row.
        return new HhStateDetectionItemNoNetLayoutBinding(
                inflater.inflate(R.layout.hh_state_detection_item_no_net_layout, parent, attachToParent));
    }
}
