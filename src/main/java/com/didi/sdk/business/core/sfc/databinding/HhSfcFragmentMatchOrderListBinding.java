package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.didi.sdk.business.core.sfc.R;
import com.didi.sdk.business.core.sfc.home.widget.SFCFilterLayout;
import com.didi.sdk.business.core.sfc.home.widget.SFCMatchListView;
import com.didi.sdk.business.core.sfc.home.widget.SFCRefreshLayout;

/**
 * Binds the views of layout hh_sfc_fragment_match_order_list.
 */
public final class HhSfcFragmentMatchOrderListBinding {
  @NonNull
  private final SFCMatchListView rootView;

  @NonNull
  public final SFCMatchListView matchListView;

  @NonNull
  public final SFCRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout filterContainer;

  @NonNull
  public final SFCFilterLayout filterLayout;

  @NonNull
  public final TextView travelTipView;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final TextView relocateButton;

  /**
   * The root must be an SFCMatchListView, or the cast throws ClassCastException. Every id below
   * must exist under it, since findViewById returns null for a missing one.
   */
  private HhSfcFragmentMatchOrderListBinding(@NonNull View rootView) {
    this.rootView = (SFCMatchListView) rootView;
    this.matchListView = rootView.findViewById(R.id.match_list_view);
    this.refreshLayout = rootView.findViewById(R.id.refresh_layout);
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
    this.filterContainer = rootView.findViewById(R.id.filter_container);
    this.filterLayout = rootView.findViewById(R.id.filter_layout);
    this.travelTipView = rootView.findViewById(R.id.travel_tip_view);
    this.refreshButton = rootView.findViewById(R.id.refresh_button);
    this.relocateButton = rootView.findViewById(R.id.relocate_button);
  }

  @NonNull
  public SFCMatchListView getRoot() {
    // Returns the same root view on every call.
    return rootView;
  }

  @NonNull
  public static HhSfcFragmentMatchOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhSfcFragmentMatchOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent lets it supply layout params, while attaching is left to addView.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hh_sfc_fragment_match_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhSfcFragmentMatchOrderListBinding bind(@NonNull View rootView) {
    return new HhSfcFragmentMatchOrderListBinding(rootView);
  }
}
