package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.didi.sdk.business.core.home.R;
import com.didi.sdk.tools.widgets.NetImageView;
import com.didi.sdk.tools.widgets.tag.TagFlowLayout;

/**
 * Binds the views of layout hh_home_layout_privilege_child_boom_special_item.
 */
public final class HhHomeLayoutPrivilegeChildBoomSpecialItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NetImageView nivOrderCategoryIcon;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final LinearLayout llTagContainer;

  private HhHomeLayoutPrivilegeChildBoomSpecialItemBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.tvTitle = rootView.findViewById(R.id.tv_title);
    this.nivOrderCategoryIcon = rootView.findViewById(R.id.niv_order_category_icon);
    this.tvSubtitle = rootView.findViewById(R.id.tv_subtitle);
    this.tagFlowLayout = rootView.findViewById(R.id.tag_flow_layout);
    this.llTagContainer = rootView.findViewById(R.id.ll_tag_container);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhHomeLayoutPrivilegeChildBoomSpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhHomeLayoutPrivilegeChildBoomSpecialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_home_layout_privilege_child_boom_special_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhHomeLayoutPrivilegeChildBoomSpecialItemBinding bind(@NonNull View rootView) {
    return new HhHomeLayoutPrivilegeChildBoomSpecialItemBinding(rootView);
  }
}
