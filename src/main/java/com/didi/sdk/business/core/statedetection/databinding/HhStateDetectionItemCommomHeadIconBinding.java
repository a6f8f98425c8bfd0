package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.NetImageView;

/**
 * The views of layout hh_state_detection_item_commom_head_icon.
 */
public final class HhStateDetectionItemCommomHeadIconBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final NetImageView ivHeadIcon;

    private HhStateDetectionItemCommomHeadIconBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // The layout must keep the ivHeadIcon id, since findViewById gives null for a missing id
        // and this field is marked NonNull.
        this.ivHeadIcon = rootView.findViewById(R.id.ivHeadIcon);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HhStateDetectionItemCommomHeadIconBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to inflate. With true and a parent, inflate returns the
        // parent, so getRoot is then the parent and not the inflated view.
        return new HhStateDetectionItemCommomHeadIconBinding(
                inflater.inflate(R.layout.hh_state_detection_item_commom_head_icon, parent, attachToParent));
    }
}
