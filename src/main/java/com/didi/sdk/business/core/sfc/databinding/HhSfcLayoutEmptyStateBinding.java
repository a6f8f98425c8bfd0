package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.didi.sdk.business.core.sfc.R;

/**
 * Binds the views of layout hh_sfc_layout_empty_state.
 */
public final class HhSfcLayoutEmptyStateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private HhSfcLayoutEmptyStateBinding(@NonNull View rootView) {
    // The layout root must be a LinearLayout, or the cast throws ClassCastException.
    this.rootView = (LinearLayout) rootView;
    this.icon = rootView.findViewById(R.id.icon);
    this.title = rootView.findViewById(R.id.title);
    this.subtitle = rootView.findViewById(R.id.subtitle);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhSfcLayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhSfcLayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent for its layout params but attached separately; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hh_sfc_layout_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also binds the empty_state include inside the unavailable page.
   */
  @NonNull
  public static HhSfcLayoutEmptyStateBinding bind(@NonNull View rootView) {
    return new HhSfcLayoutEmptyStateBinding(rootView);
  }
}
