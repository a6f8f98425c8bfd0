/*
 * Wraps the picker wheel layout, whose root view is itself the NumberPickerView. bind does no
 * child lookup, so both fields refer to that single root.
 */
package com.didi.sdk.business.core.orderselector.hundredninetyfiveaxaehh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.orderselector.R;
import com.didi.sdk.view.picker.NumberPickerView;

public final class PickerWheelBinding implements ViewBinding {
  @NonNull
  private final NumberPickerView rootView;

  /**
   * The same object as rootView; see bind.
   */
  @NonNull
  public final NumberPickerView picker;

  private PickerWheelBinding(@NonNull NumberPickerView rootView, @NonNull NumberPickerView picker) {
    this.rootView = rootView;
    this.picker = picker;
  }

  @Override
  @NonNull
  public NumberPickerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_orderselector_picker_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerWheelBinding bind(@NonNull View rootView) {
    // There is no findViewById call to fail, so a null root is rejected explicitly with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the picker itself; a root of another type throws ClassCastException here.
    NumberPickerView picker = (NumberPickerView) rootView;

    // Both constructor arguments are the same object.
    return new PickerWheelBinding((NumberPickerView) rootView, picker);
  }
}
