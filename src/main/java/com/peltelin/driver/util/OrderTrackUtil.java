/*
 * Sends analytics events through OmegaTracker after filling in shared fields. Every track overload
 * funnels into the three-argument form, which hands the caller's map, or a new HashMap when none
 * is given, to addCommonParams. That method puts car level, serving order status and id, and app
 * version code into the same map only where the caller left them unset, so the caller's own map is
 * changed before it goes out with the event id and label.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.AppInfo;
import com.didi.sdk.business.api.OmegaTracker;
import com.didi.sdk.business.api.UserInfoProvider;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import java.util.HashMap;
import java.util.Map;

public final class OrderTrackUtil {

    private OrderTrackUtil() {

    }

    public static void track(String eventId) {
        track(eventId, (Map<String, Object>) null);
    }

    public static void track(String eventId, Map<String, Object> value) {
        track(eventId, null, value);
    }

    public static void track(String eventId, String label, Map<String, Object> value) {
        if (value != null) {
            value = addCommonParams(value);
            OmegaTracker.getInstance().trackEvent(eventId, label, value);
        } else {
            value = addCommonParams(new HashMap<String, Object>());
            OmegaTracker.getInstance().trackEvent(eventId, label, value);
        }
    }

    /**
     * Starts from an empty NOrderInfo so that a throwing cache lookup still yields an object; a
     * null from the cache is passed straight through, and each call queries the cache again.
     */
    private static NOrderInfo getServingOrder() {
        NOrderInfo servingOrder = new NOrderInfo();
        try {
            servingOrder = OrderCache.getInstance().getCurrentOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return servingOrder;
    }

    private static Map<String, Object> addCommonParams(Map<String, Object> params) {
        if (!params.containsKey("car_level")) {
            params.put("car_level", UserInfoProvider.getInstance().getCarLevel());
        }
        if (!params.containsKey("order_status")) {
            params.put("order_status", getServingOrder() != null ? getServingOrder().mStatus : "null");
        }
        // Either spelling of the id key counts as already set, so a caller using orderid gets no
        // second id field.
        if (!params.containsKey("order_id") && !params.containsKey("orderid")) {
            params.put("order_id", getServingOrder() != null && getServingOrder().mOrderId != null
                    ? getServingOrder().mOrderId : "null");
        }

        if (!params.containsKey("app_vcode")) {
            params.put("app_vcode", AppInfo.getInstance().getVersionCode());
        }
        return params;
    }
}
