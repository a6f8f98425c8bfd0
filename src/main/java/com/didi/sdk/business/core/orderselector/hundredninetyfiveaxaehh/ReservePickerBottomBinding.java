/*
 * Wraps the reserve picker dialog's bottom bar, a LinearLayout with cancel and confirm views, and
 * exposes both as typed fields. The inflate overloads inflate the layout whose resource name
 * contains reserve_picker_dialog_bottom. They then call bind, which finds both views before
 * building the binding.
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

public final class ReservePickerBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KfTextView cancelBtn;

  @NonNull
  public final KfTextView confirmBtn;

  private ReservePickerBottomBinding(@NonNull LinearLayout rootView,
      @NonNull KfTextView cancelBtn, @NonNull KfTextView confirmBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservePickerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservePickerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only shapes layout params, and the check below
    // decides whether to attach.
    View root = inflater.inflate(R.layout.hh_orderselector_layout_reserve_picker_dialog_bottom, parent, false);
    // attachToParent set to true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservePickerBottomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is named in the exception.
    int id;
    // cancelBtn is checked before confirmBtn, so when both are missing the exception names
    // cancelBtn.
    missingId: {
      id = R.id.cancelBtn;
      KfTextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      KfTextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ReservePickerBottomBinding((LinearLayout) rootView, cancelBtn, confirmBtn);
    }
    // id is the first missing id, so the message ends with the name of cancelBtn or confirmBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
