/*
 * Wraps the instant error page layout, a FrameLayout with an icon, a title, a message and a retry
 * control, and exposes them as typed fields. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, then calls bind. bind finds the four children in order before
 * constructing the binding.
 */
package com.didi.sdk.business.core.orderselector.hundredninetyfiveaxaehh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.orderselector.R;
import com.didi.sdk.tools.widgets.KfTextView;

public final class LayoutErrorPageForInstantBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView noticeIconView;

  @NonNull
  public final KfTextView noticeMsgView;

  /**
   * Typed as a KfTextView rather than a button class; it is looked up as noticeRetryBtn.
   */
  @NonNull
  public final KfTextView noticeRetryBtn;

  @NonNull
  public final KfTextView noticeTitleView;

  private LayoutErrorPageForInstantBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView noticeIconView, @NonNull KfTextView noticeMsgView,
      @NonNull KfTextView noticeRetryBtn, @NonNull KfTextView noticeTitleView) {
    this.rootView = rootView;
    this.noticeIconView = noticeIconView;
    this.noticeMsgView = noticeMsgView;
    this.noticeRetryBtn = noticeRetryBtn;
    this.noticeTitleView = noticeTitleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorPageForInstantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorPageForInstantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done below, which is why
    // false is always passed here.
    View root = inflater.inflate(R.layout.hh_orderselector_layout_error_page_for_instant, parent, false);
    // If attachToParent is true, parent must not be null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorPageForInstantBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is named in the exception.
    int id;
    // Checks proceed icon, message, retry, title. The first null breaks out of this block, so
    // later views are never looked up.
    missingId: {
      id = R.id.noticeIconView;
      AppCompatImageView noticeIconView = rootView.findViewById(id);
      if (noticeIconView == null) {
        break missingId;
      }

      id = R.id.noticeMsgView;
      KfTextView noticeMsgView = rootView.findViewById(id);
      if (noticeMsgView == null) {
        break missingId;
      }

      id = R.id.noticeRetryBtn;
      KfTextView noticeRetryBtn = rootView.findViewById(id);
      if (noticeRetryBtn == null) {
        break missingId;
      }

      id = R.id.noticeTitleView;
      KfTextView noticeTitleView = rootView.findViewById(id);
      if (noticeTitleView == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; otherwise a ClassCastException is thrown
      // after the lookups.
      return new LayoutErrorPageForInstantBinding((FrameLayout) rootView, noticeIconView,
          noticeMsgView, noticeRetryBtn, noticeTitleView);
    }
    // For example, if only noticeRetryBtn is absent, id is R.id.noticeRetryBtn and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
