package com.weltetor.loc.transfer.adapter;

import android.content.Context;

@com.didichuxing.foundation.hundredninetyfiveanhdle.hundredninetyfiveaxaehh.hundredninetyfiveanhdle
public interface AvailabilityChecker {

    /**
     * A Context is required for the check.
     */
    boolean isAvailable(Context context);
}
