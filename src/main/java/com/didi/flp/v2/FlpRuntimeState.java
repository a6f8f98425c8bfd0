package com.didi.flp.v2;

/**
 * The driver's state as the location side sees it: the order being served (null or empty when
 * none) and the driver state (4 while serving an order).
 */
public final class FlpRuntimeState {

    /**
     * Volatile, so a write on one thread is seen by readers on other threads.
     */
    public static volatile String orderId;
    public static volatile int driverState;

    private FlpRuntimeState() {
    }
}
