/*
 * The update methods return an OrderStatusFilter so calls chain, and the four predicates classify
 * the held status, as FilterOrder implements them.
 */
package com.didi.sdk.business.core.broadorder.api.hundredninetyfiveaxaehh;

/**
 * Order status & businessId filter
 */
public interface OrderStatusFilter {

    OrderStatusFilter updateStatus(int status);

    OrderStatusFilter updateBusinessId(int businessId);

    int getStatus();

    int getBusinessId();

    boolean isSpecialStatus();

    boolean isActive();

    boolean isClosed();

    boolean isCanceled();

}
