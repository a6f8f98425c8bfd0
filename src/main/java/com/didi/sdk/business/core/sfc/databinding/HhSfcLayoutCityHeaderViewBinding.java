package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.didi.sdk.business.core.sfc.R;

/**
 * Binds the views of layout hh_sfc_layout_city_header_view.
 */
public final class HhSfcLayoutCityHeaderViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private HhSfcLayoutCityHeaderViewBinding(@NonNull View rootView) {
    // The layout root must be a TextView, or the cast throws.
    this.rootView = (TextView) rootView;
    // A TextView has no children, so this finds the root itself when it carries id title, and null
    // otherwise.
    this.title = rootView.findViewById(R.id.title);
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhSfcLayoutCityHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhSfcLayoutCityHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_sfc_layout_city_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhSfcLayoutCityHeaderViewBinding bind(@NonNull View rootView) {
    return new HhSfcLayoutCityHeaderViewBinding(rootView);
  }
}
