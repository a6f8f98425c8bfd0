package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.didi.sdk.business.core.home.R;

/**
 * Binds the views of layout hh_home_layout_privilege_boom_tag_item.
 */
public final class HhHomeLayoutPrivilegeBoomTagItemBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTag;

  private HhHomeLayoutPrivilegeBoomTagItemBinding(@NonNull View rootView) {
    // The layout's root must be a TextView; any other root fails this cast.
    this.rootView = (TextView) rootView;
    // findViewById checks the root itself first, so tvTag is the root when the root carries
    // tv_tag.
    this.tvTag = rootView.findViewById(R.id.tv_tag);
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HhHomeLayoutPrivilegeBoomTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhHomeLayoutPrivilegeBoomTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against the parent but not attached, so the parent's layout params apply.
    View root = inflater.inflate(R.layout.hh_home_layout_privilege_boom_tag_item, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhHomeLayoutPrivilegeBoomTagItemBinding bind(@NonNull View rootView) {
    return new HhHomeLayoutPrivilegeBoomTagItemBinding(rootView);
  }
}
