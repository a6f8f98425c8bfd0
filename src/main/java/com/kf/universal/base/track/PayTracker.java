/*
 * Sends analytics events to OmegaSDK, adding order fields from the current pay params to every
 * event whenever those params are set.
 */
package com.kf.universal.base.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class PayTracker {

    public static void trackEvent(String key) {
        trackEvent(key, null);
    }

    public static void trackEvent(String key, Map<String, Object> params) {
        UniversalPayParams payParams = PayParamsHolder.INSTANCE.getPayParams();
        //在这里公共的埋点参数添加这里
        if (payParams != null) {
            if (params == null) {
                // A null map is replaced so the common fields can be added. A caller-supplied map
                // is changed in place.
                params = new HashMap<>();
            }
            params.put(TrackConstants.Param.businessId, payParams.bid);
            params.put(TrackConstants.Param.orderId, payParams.oid);
            params.put(TrackConstants.Param.orderStatus, payParams.orderStatus);
            params.put(TrackConstants.Param.carLevel, payParams.carLevel);
            // Prepay orders report source 1 regardless of their source. For example, isPrepay true
            // with source 3 sends 1.
            params.put(TrackConstants.Param.source, payParams.isPrepay ? 1 : payParams.source);
        }
        OmegaSDK.trackEvent(key, params);
    }
}
