/*
 * Wraps the order selector entry layout, whose root is a ScrollView, and exposes its eight child
 * views as typed, non-null fields. Either inflate overload inflates the layout and passes the
 * result to bind. bind resolves each child in a fixed order and hands them to the private
 * constructor. The binding stores only references, so it reflects whatever tree it was bound to.
 */
package com.didi.sdk.business.core.orderselector.hundredninetyfiveaxaehh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.orderselector.R;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;
import com.didi.sdk.tools.widgets.NoScrollGridView;

public final class FragmentOrderSelectorEntryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout advantageDivider;

  @NonNull
  public final KfTextView advantageTitleView;

  @NonNull
  public final NoScrollGridView advantagesView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final NetImageView iconView;

  @NonNull
  public final KfTextView msgView;

  @NonNull
  public final KfTextView titleView;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private FragmentOrderSelectorEntryBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout advantageDivider, @NonNull KfTextView advantageTitleView,
      @NonNull NoScrollGridView advantagesView, @NonNull ConstraintLayout contentView,
      @NonNull LinearLayout headerView, @NonNull NetImageView iconView, @NonNull KfTextView msgView,
      @NonNull KfTextView titleView) {
    this.rootView = rootView;
    this.advantageDivider = advantageDivider;
    this.advantageTitleView = advantageTitleView;
    this.advantagesView = advantagesView;
    this.contentView = contentView;
    this.headerView = headerView;
    this.iconView = iconView;
    this.msgView = msgView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSelectorEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes from the XML are not applied and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSelectorEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Attaching happens below, so
    // attachToParent decides it and this call always passes false.
    View root = inflater.inflate(R.layout.hh_orderselector_fragment_order_selector_entry, parent, false);
    // attachToParent set to true requires a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSelectorEntryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is named in the exception.
    int id;
    // Any null lookup jumps past the return to the exception code. Reaching the return means all
    // eight children were found under rootView.
    missingId: {
      id = R.id.advantageDivider;
      LinearLayout advantageDivider = rootView.findViewById(id);
      if (advantageDivider == null) {
        break missingId;
      }

      id = R.id.advantageTitleView;
      KfTextView advantageTitleView = rootView.findViewById(id);
      if (advantageTitleView == null) {
        break missingId;
      }

      id = R.id.advantagesView;
      NoScrollGridView advantagesView = rootView.findViewById(id);
      if (advantagesView == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iconView;
      NetImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.msgView;
      KfTextView msgView = rootView.findViewById(id);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.titleView;
      KfTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Casting to ScrollView throws ClassCastException if the layout root is some other type, and
      // this happens only after every lookup has succeeded.
      return new FragmentOrderSelectorEntryBinding((ScrollView) rootView, advantageDivider,
          advantageTitleView, advantagesView, contentView, headerView, iconView, msgView,
          titleView);
    }
    // Resolves the failing id to its resource name. If, for example, msgView is missing, the
    // message ends with the name of R.id.msgView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
