package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.didi.sdk.business.core.sfc.R;
import com.didi.sdk.business.view.banner.HhBannerView;

/**
 * Binds the views of layout hh_sfc_layout_banner.
 */
public final class HhSfcLayoutBannerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HhBannerView banner;

  private HhSfcLayoutBannerBinding(@NonNull View rootView) {
    // The layout root must be a FrameLayout, or the cast throws ClassCastException.
    this.rootView = (FrameLayout) rootView;
    this.banner = rootView.findViewById(R.id.banner);
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhSfcLayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhSfcLayoutBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent for its layout params but attached separately; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hh_sfc_layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhSfcLayoutBannerBinding bind(@NonNull View rootView) {
    return new HhSfcLayoutBannerBinding(rootView);
  }
}
