package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.NetImageView;

/**
 * The views of layout hh_state_detection_item_common_hotmap_recommend_card_layout.
 */
public final class HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final NetImageView ivHeadIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewMore;
    @NonNull
    public final RecyclerView rvCards;

    private HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding(@NonNull View rootView) {
        // Each id must exist in the layout. A missing one leaves null in a field marked NonNull,
        // which fails only when it is used.
        this.rootView = rootView;
        this.ivHeadIcon = rootView.findViewById(R.id.ivHeadIcon);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.viewMore = rootView.findViewById(R.id.viewMore);
        this.rvCards = rootView.findViewById(R.id.rvCards);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to inflate. With true and a parent, the root returned is
        // the parent, and the views are found inside it.
        return new HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding(
                inflater.inflate(R.layout.hh_state_detection_item_common_hotmap_recommend_card_layout, parent, attachToParent));
    }
}
