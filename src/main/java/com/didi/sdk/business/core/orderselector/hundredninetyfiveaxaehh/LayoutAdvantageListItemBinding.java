/*
 * Wraps one advantage list item layout, a LinearLayout holding an icon and a title, and exposes
 * both as typed fields. The inflate overloads inflate the layout and call bind, which finds the
 * two children before building the binding.
 */
package com.didi.sdk.business.core.orderselector.hundredninetyfiveaxaehh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.orderselector.R;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;

public final class LayoutAdvantageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetImageView iconView;

  @NonNull
  public final KfTextView titleView;

  private LayoutAdvantageListItemBinding(@NonNull LinearLayout rootView,
      @NonNull NetImageView iconView, @NonNull KfTextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdvantageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdvantageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_orderselector_layout_advantage_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdvantageListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is named in the exception.
    int id;
    missingId: {
      // The icon is found through R.id.icon and the title through R.id.title, so the field names
      // differ from their ids.
      id = R.id.icon;
      NetImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title;
      KfTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Another root type throws ClassCastException even though
      // both children were found.
      return new LayoutAdvantageListItemBinding((LinearLayout) rootView, iconView, titleView);
    }
    // Reached only when icon or title is missing; id holds whichever lookup failed first, so if
    // both are missing, the message names icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
