package com.kf.universal.base.holder;

import com.kf.universal.base.provider.delegate.ParamsDelegate;

/**
 * Holds the ParamsDelegate the host set; null until then.
 */
public class ParamsDelegateHolder {

    /**
     * Replaced by each set. getDelegate returns null before any set.
     */
    private static ParamsDelegate delegate;

    public static ParamsDelegate getDelegate() {
        return delegate;
    }

    public static void setDelegate(ParamsDelegate delegateParam) {
        delegate = delegateParam;
    }
}
