package com.kf.universal.base.holder;

import com.kf.universal.base.provider.delegate.PayDelegate;

/**
 * Holds the PayDelegate the host set; null until then.
 */
public class PayDelegateHolder {

    /**
     * Replaced by each set. getDelegate returns null before any set.
     */
    private static PayDelegate delegate;

    public static PayDelegate getDelegate() {
        return delegate;
    }

    public static void setDelegate(PayDelegate delegateParam) {
        delegate = delegateParam;
    }
}
