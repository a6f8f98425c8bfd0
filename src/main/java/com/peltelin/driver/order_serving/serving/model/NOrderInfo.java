package com.peltelin.driver.order_serving.serving.model;

import java.io.Serializable;

/**
 * One order the driver serves, as the serving page and the order cache hold it.
 */
public class NOrderInfo implements Serializable {

    /** Driving to the passenger. */
    public static final int STATUS_PICKING_UP = 1;
    /** Arrived, waiting for the passenger. */
    public static final int STATUS_ARRIVED = 2;
    /** Passenger on board, charging. */
    public static final int STATUS_SERVING = 4;

    public String mOrderId;
    /**
     * One of the STATUS_ constants; isPickingUp and isServing compare against it.
     */
    public int mStatus;
    public double mToLat;
    public double mToLng;
    /**
     * Orders with the same non-empty travel id are shown together as one trip.
     */
    public String travelId;
    public RecordInfo mRecordInfo;

    public String getOrderId() {
        return mOrderId;
    }

    public boolean isPickingUp() {
        return mStatus == STATUS_PICKING_UP;
    }

    public boolean isServing() {
        return mStatus == STATUS_SERVING;
    }

    /** The order's in-car recording state. */
    public static class RecordInfo implements Serializable {
        /**
         * Integer, so a missing flag stays null, apart from 0.
         */
        public Integer flag;
    }
}
