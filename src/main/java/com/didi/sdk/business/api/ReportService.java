package com.didi.sdk.business.api;

import android.view.MotionEvent;

/**
 * The device-risk security report: started with a ReportEvent, then told of the driver's order
 * actions; the service loader finds its provider.
 */
public interface ReportService {

    /**
     * Starts the report; the order reports and getSecureReport follow it.
     */
    void reportEvent(ReportEvent reportEvent);

    void reportGrabOrderJoin(String orderId);

    void reportGrabOrder(String orderId);

    void reportRefuseOrder(String orderId);

    void reportSpeedOrder(String orderId);

    void reportStartCharge(String orderId);

    void reportStopCharge(String orderId);

    String getSecureParam(String url);

    SecureReport getSecureReport();

    interface SecureReport {
        void stop();

        void reportCustomEvent(String msg);

        void reportTouchEvent(MotionEvent event);
    }
}
