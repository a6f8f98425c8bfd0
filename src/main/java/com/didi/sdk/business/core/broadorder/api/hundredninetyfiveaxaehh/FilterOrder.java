/*
 * Mutable copy of a serving order's status and business id. from builds it from a
 * ServingOrderStatus, and chained setters adjust it afterwards. Each status predicate compares
 * mStatus with one fixed code, so at most one is true at a time. A status outside 1, 2, 4 and 2011
 * makes all four false.
 */
package com.didi.sdk.business.core.broadorder.api.hundredninetyfiveaxaehh;

import com.didi.sdk.business.api.serving.model.ServingOrderStatus;

public class FilterOrder implements OrderStatusFilter {

    public int mStatus;

    public int mBusinessId = 0x0;

    private FilterOrder(int status, int businessId) {
        mStatus = status;
        mBusinessId = businessId;
    }

    /**
     * Leaves mStatus at 0 and mBusinessId at 0.
     */
    private FilterOrder() {

    }

    /**
     * Reads status and business id from osc once, so later changes to osc are not seen; a null osc
     * throws NullPointerException.
     */
    public static OrderStatusFilter from(ServingOrderStatus osc) {

        return new FilterOrder(osc.getStatus(), osc.getBusinessId());
    }

    @Override
    public OrderStatusFilter updateStatus(int status) {
        // setStatus returns this, so the interface caller gets the same object back for chaining.
        return FilterOrder.this.setStatus(status);
    }

    @Override
    public OrderStatusFilter updateBusinessId(int businessId) {
        return FilterOrder.this.setBusinessId(businessId);
    }

    @Override
    public int getStatus() {
        return mStatus;
    }

    public FilterOrder setStatus(int status) {
        mStatus = status;
        return this;
    }

    @Override
    public int getBusinessId() {
        return mBusinessId;
    }

    public FilterOrder setBusinessId(int businessId) {
        mBusinessId = businessId;
        return this;
    }

    @Override
    public boolean isSpecialStatus() {
        // For example, a status of 2011 makes this true while isActive, isClosed and isCanceled
        // are all false.
        return mStatus == 2011;
    }

    @Override
    public boolean isActive() {
        return mStatus == 1;
    }

    @Override
    public boolean isClosed() {
        return mStatus == 2;
    }

    @Override
    public boolean isCanceled() {
        return mStatus == 4;
    }



    @Override
    public String toString() {
        return "FilterOrder{" +
                "mStatus=" + mStatus +
                ", mBusinessId=" + mBusinessId +
                '}';
    }


}
