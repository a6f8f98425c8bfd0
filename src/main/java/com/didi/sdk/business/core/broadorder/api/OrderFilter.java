/*
 * Contract for one order filter that can be loaded as a service: it names its
 * DriverOrderFilterType, tests an untyped order through matches and exposes its FilterCode.
 */
package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.core.broadorder.api.hundredninetyfiveaxaehh.FilterCode;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didichuxing.foundation.service.annotation.ServiceInterface;

@ServiceInterface
public interface OrderFilter {

    DriverOrderFilterType getFilterType();

    boolean matches(Object order);

    FilterCode getFilterCode();
}
