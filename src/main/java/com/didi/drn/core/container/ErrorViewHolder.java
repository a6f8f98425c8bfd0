package com.didi.drn.core.container;

import com.didi.drn.business.delegate.DRNBusinessDelegate;
import com.facebook.drn.api.ErrorViewDelegate;

/**
 * A container that can show an error view in place of its page.
 */
public interface ErrorViewHolder {
    /**
     * Null when no business delegate has been set.
     */
    DRNBusinessDelegate getDelegate();

    void showErrorView(ErrorViewDelegate errorViewDelegate);
}
