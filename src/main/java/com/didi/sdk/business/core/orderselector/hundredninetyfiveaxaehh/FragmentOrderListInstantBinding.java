/*
 * Wraps the inflated instant order list layout, whose root is a LinearLayout, and keeps typed,
 * non-null references to its nine child views so callers need no lookups of their own. Both
 * inflate overloads end in bind. bind looks up every view in a fixed order, and the private
 * constructor only stores what bind found. A binding holds nothing but these references, so it is
 * only as current as the view tree it was built from.
 */
package com.didi.sdk.business.core.orderselector.hundredninetyfiveaxaehh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.orderselector.R;
import com.didi.sdk.business.core.orderselector.view.widgets.AutoRefreshCountDownView;
import com.didi.sdk.business.core.orderselector.view.widgets.DoubleClickRelativeLayout;
import com.didi.sdk.business.core.orderselector.view.widgets.OrderSelectorBannerView;
import com.didi.sdk.business.core.orderselector.view.widgets.RefreshResultTipsView;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.smartrefresh.KfSmartRefreshLayout;

public final class FragmentOrderListInstantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoRefreshCountDownView autoRefreshView;

  @NonNull
  public final OrderSelectorBannerView bannerView;

  /**
   * bind only locates the stub; the layout it stands for is not inflated here, and once
   * ViewStub.inflate replaces the stub in the tree this field no longer points at a displayed
   * view.
   */
  @NonNull
  public final ViewStub errorView;

  @NonNull
  public final DoubleClickRelativeLayout headerView;

  /**
   * Found through the id nsv_center_layout, so the field name and the resource id differ.
   */
  @NonNull
  public final NestedScrollView centerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KfSmartRefreshLayout refreshLayout;

  @NonNull
  public final KfTextView sortTypeView;

  @NonNull
  public final RefreshResultTipsView succeedView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentOrderListInstantBinding(@NonNull LinearLayout rootView,
      @NonNull AutoRefreshCountDownView autoRefreshView, @NonNull OrderSelectorBannerView bannerView,
      @NonNull ViewStub errorView, @NonNull DoubleClickRelativeLayout headerView,
      @NonNull NestedScrollView centerLayout, @NonNull RecyclerView recyclerView,
      @NonNull KfSmartRefreshLayout refreshLayout, @NonNull KfTextView sortTypeView,
      @NonNull RefreshResultTipsView succeedView) {
    this.rootView = rootView;
    this.autoRefreshView = autoRefreshView;
    this.bannerView = bannerView;
    this.errorView = errorView;
    this.headerView = headerView;
    this.centerLayout = centerLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sortTypeView = sortTypeView;
    this.succeedView = succeedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListInstantBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes from the XML are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListInstantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the parent's type. Attaching
    // is left to the step below, which is why this call always passes false.
    View root = inflater.inflate(R.layout.hh_orderselector_fragment_order_list_instant, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListInstantBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below; only a complete
    // set of nine views reaches the return.
    missingId: {
      id = R.id.autoRefreshView;
      AutoRefreshCountDownView autoRefreshView = rootView.findViewById(id);
      if (autoRefreshView == null) {
        break missingId;
      }

      id = R.id.bannerView;
      OrderSelectorBannerView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ViewStub errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.headerView;
      DoubleClickRelativeLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.nsv_center_layout;
      NestedScrollView centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      KfSmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sortTypeView;
      KfTextView sortTypeView = rootView.findViewById(id);
      if (sortTypeView == null) {
        break missingId;
      }

      id = R.id.succeedView;
      RefreshResultTipsView succeedView = rootView.findViewById(id);
      if (succeedView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, even though all lookups succeeded.
      return new FragmentOrderListInstantBinding((LinearLayout) rootView, autoRefreshView,
          bannerView, errorView, headerView, centerLayout, recyclerView, refreshLayout,
          sortTypeView, succeedView);
    }
    // id still holds the first id that returned null. For example, if autoRefreshView is found but
    // bannerView is not, id is R.id.bannerView and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
