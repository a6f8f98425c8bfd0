package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.didi.sdk.business.core.sfc.R;

/**
 * Binds the views of layout hh_sfc_fragment_unavailable.
 */
public final class HhSfcFragmentUnavailableBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View titleBarSpacer;

  @NonNull
  public final HhSfcLayoutEmptyStateBinding emptyState;

  private HhSfcFragmentUnavailableBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.titleBarSpacer = rootView.findViewById(R.id.title_bar_spacer);
    // The empty_state view must be the root of the included layout, a LinearLayout, since the
    // nested bind casts it.
    this.emptyState = HhSfcLayoutEmptyStateBinding.bind(rootView.findViewById(R.id.empty_state));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhSfcFragmentUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhSfcFragmentUnavailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent for its layout params but attached separately; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hh_sfc_fragment_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhSfcFragmentUnavailableBinding bind(@NonNull View rootView) {
    return new HhSfcFragmentUnavailableBinding(rootView);
  }
}
