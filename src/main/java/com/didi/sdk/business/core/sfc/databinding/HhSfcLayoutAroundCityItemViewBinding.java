package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.didi.sdk.business.core.sfc.R;

/**
 * Binds the views of layout hh_sfc_layout_around_city_item_view.
 */
public final class HhSfcLayoutAroundCityItemViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView name;

  private HhSfcLayoutAroundCityItemViewBinding(@NonNull View rootView) {
    // The layout root must be a TextView, or the cast throws.
    this.rootView = (TextView) rootView;
    // A TextView has no children, so this finds the root itself when it carries id name, and null
    // otherwise.
    this.name = rootView.findViewById(R.id.name);
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhSfcLayoutAroundCityItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhSfcLayoutAroundCityItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent for its layout params but attached separately; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hh_sfc_layout_around_city_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhSfcLayoutAroundCityItemViewBinding bind(@NonNull View rootView) {
    return new HhSfcLayoutAroundCityItemViewBinding(rootView);
  }
}
