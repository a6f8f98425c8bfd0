/*
 * Wraps the SecurityWrapper SDK for order and charge events. init sets the SDK mode and installs a
 * callback that supplies the current user's phone, uid and token. Each report method sends a fixed
 * event name with an order id. stop, custom-event, touch-event and secure-parameter calls pass
 * straight through.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.BusinessLogger;
import com.didi.sdk.business.api.UserInfoProvider;
import com.didi.sdk.business.api.UserInfoProvider2;
import com.didi.security.wireless.adapter.SecurityCallback;
import com.didi.security.wireless.adapter.SecurityWrapper;

public class SecurityReportHelper {

    private static final String TAG = "SecurityReportHelper -> ";
    private static final String EVENT_GRAB_ORDER_JOIN = "event_grab_order_join";
    private static final String EVENT_GRAB_ORDER = "event_grab_order";
    private static final String EVENT_REFUSE_ORDER = "event_refuse_order";
    private static final String EVENT_SPEED_ORDER = "event_speed_order";
    private static final String EVENT_START_CHARGE = "event_start_charge";
    private static final String EVENT_STOP_CHARGE = "event_stop_charge";

    /**
     * Any Exception from the SDK is caught and logged here, so the caller carries on and later
     * calls run against an SDK that may not be initialised.
     */
    public static void init(Application application, boolean istest) {
        try {
            SecurityWrapper.init(application, istest ? SecurityWrapper.uMode.COM
                    : SecurityWrapper.uMode.UNCOM);
            // The callback is read on demand, so phone, uid and ticket reflect whoever
            // the user providers hold at that moment, not at init.
            SecurityWrapper.setCallback(application,
                    new SecurityCallback() {

                        @Override
                        public String getPhone() {
                            return UserInfoProvider.getInstance().getPhone();
                        }

                        // The state passed to onInit is ignored, so init success or failure is
                        // never surfaced to callers.
                        @Override
                        public void onInit(int state) {

                        }

                        @Override
                        public String getUid() {
                            // The uid and the ticket come from UserInfoProvider2, and the ticket
                            // is its token. The phone comes from UserInfoProvider, a separate
                            // provider.
                            return UserInfoProvider2.getInstance().getUid();
                        }

                        @Override
                        public String getTicket() {
                            return UserInfoProvider2.getInstance().getToken();
                        }
                    });
        } catch (Exception e) {
            BusinessLogger.getInstance().error(TAG,
                    "Initialize security SDK error", e);
        }
    }

    /**
     * None of the report methods catch exceptions, unlike init, so an SDK failure here reaches the
     * caller. Each one pairs its fixed event constant with the given order id.
     */
    public static void reportGrabOrderJoin(String orderid) {
        SecurityWrapper.reportEvent(EVENT_GRAB_ORDER_JOIN, orderid);
    }

    public static void reportGrabOrder(String orderid) {
        SecurityWrapper.reportEvent(EVENT_GRAB_ORDER, orderid);
    }

    public static void reportRefuseOrder(String orderid) {
        SecurityWrapper.reportEvent(EVENT_REFUSE_ORDER, orderid);
    }

    public static void reportSpeedOrder(String orderid) {
        SecurityWrapper.reportEvent(EVENT_SPEED_ORDER, orderid);
    }

    public static void reportStartCharge(String orderid) {
        SecurityWrapper.reportEvent(EVENT_START_CHARGE, orderid);
    }

    public static void reportStopCharge(String orderid) {
        SecurityWrapper.reportEvent(EVENT_STOP_CHARGE, orderid);
    }

    public static void stop() {
        SecurityWrapper.stop();
    }

    public static void reportCustomEvent(String msg) {
        SecurityWrapper.reportCustomEvent(msg);
    }

    public static void reportTouchEvent(MotionEvent event) {
        SecurityWrapper.reportTouchEvent(event);
    }

    /**
     * Returns whatever the SDK gives for the input string, with no caching or null handling here.
     */
    public static String getSecureParam(String secure) {
        return SecurityWrapper.getSecureParam(secure);
    }
}
