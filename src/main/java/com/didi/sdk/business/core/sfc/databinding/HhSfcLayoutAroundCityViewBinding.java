package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.didi.sdk.business.core.sfc.R;

/**
 * Binds the views of layout hh_sfc_layout_around_city_view.
 */
public final class HhSfcLayoutAroundCityViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recyclerView;

  private HhSfcLayoutAroundCityViewBinding(@NonNull View rootView) {
    // The layout root must be a LinearLayout, or the cast throws ClassCastException.
    this.rootView = (LinearLayout) rootView;
    this.title = rootView.findViewById(R.id.title);
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhSfcLayoutAroundCityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhSfcLayoutAroundCityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent for its layout params but attached separately; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hh_sfc_layout_around_city_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhSfcLayoutAroundCityViewBinding bind(@NonNull View rootView) {
    return new HhSfcLayoutAroundCityViewBinding(rootView);
  }
}
