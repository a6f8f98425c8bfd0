/*
 * SPI contract that a provider implements to report whether something is available, given an
 * Android Context.
 */
package com.weltetor.loc.transfer.adapter;

import android.content.Context;

@com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
public interface AvailabilityChecker {

    boolean isAvailable(Context context);
}
