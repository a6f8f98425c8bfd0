package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.didi.sdk.business.core.home.R;

/**
 * Binds the views of layout hh_home_fragment_web.
 */
public final class HhHomeFragmentWebBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View header;

  @NonNull
  public final FrameLayout flContainer;

  private HhHomeFragmentWebBinding(@NonNull View rootView) {
    // The layout's root must be a LinearLayout; any other root fails this cast.
    this.rootView = (LinearLayout) rootView;
    this.header = rootView.findViewById(R.id.header);
    this.flContainer = rootView.findViewById(R.id.fl_container);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhHomeFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhHomeFragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against the parent but not attached, so the parent's layout params apply; it is
    // added by hand below.
    View root = inflater.inflate(R.layout.hh_home_fragment_web, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhHomeFragmentWebBinding bind(@NonNull View rootView) {
    return new HhHomeFragmentWebBinding(rootView);
  }
}
