package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.didi.sdk.business.core.sfc.R;
import com.didi.sdk.tools.widgets.NetImageView;

/**
 * Binds the views of layout sfc_unsigned.
 */
public final class SfcUnsignedBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final NetImageView nivImg;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView btnSubmit;

  private SfcUnsignedBinding(@NonNull View rootView) {
    // The layout root must be a FrameLayout, or the cast throws ClassCastException.
    this.rootView = (FrameLayout) rootView;
    this.scrollView = rootView.findViewById(R.id.scroll_view);
    this.bannerView = rootView.findViewById(R.id.banner_view);
    this.nivImg = rootView.findViewById(R.id.niv_img);
    this.tvAgreement = rootView.findViewById(R.id.tv_agreement);
    this.checkIcon = rootView.findViewById(R.id.check_icon);
    // Every id above must exist under the root; findViewById returns null for a missing one.
    this.btnSubmit = rootView.findViewById(R.id.btn_submit);
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SfcUnsignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SfcUnsignedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent for its layout params but attached separately; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sfc_unsigned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SfcUnsignedBinding bind(@NonNull View rootView) {
    return new SfcUnsignedBinding(rootView);
  }
}
