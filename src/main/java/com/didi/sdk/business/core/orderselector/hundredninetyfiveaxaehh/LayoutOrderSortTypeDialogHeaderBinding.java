/*
 * Wraps the sort-type dialog header layout, a RelativeLayout with one title view, and exposes that
 * title as a typed field. The inflate overloads inflate the layout and pass it to bind, which
 * looks up the title and wraps both views.
 */
package com.didi.sdk.business.core.orderselector.hundredninetyfiveaxaehh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.orderselector.R;
import com.didi.sdk.tools.widgets.KfTextView;

public final class LayoutOrderSortTypeDialogHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KfTextView titleView;

  private LayoutOrderSortTypeDialogHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull KfTextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderSortTypeDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderSortTypeDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here. The attachToParent check below
    // does any attaching, so this call always passes false.
    View root = inflater.inflate(R.layout.hh_orderselector_layout_order_sort_type_dialog_header, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderSortTypeDialogHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is named in the exception.
    int id;
    // With only one lookup, breaking out here always means titleView is missing.
    missingId: {
      id = R.id.titleView;
      KfTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutOrderSortTypeDialogHeaderBinding((RelativeLayout) rootView, titleView);
    }
    // Names R.id.titleView in the exception, since it is the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
