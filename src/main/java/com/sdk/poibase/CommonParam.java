package com.sdk.poibase;

import android.content.Context;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 选址请求的公共参数
 */
public class CommonParam implements Serializable {
    private static final long serialVersionUID = 1L;

    public int productid;
    public String accKey;
    public String mapType;
    public String coordinateType;
    public String requesterType;
    public RpcPoiBaseInfo currentAddress;
    public boolean isGlobalRequest;
    public int passengerType;
    public String callerId;

    /**
     * The request's common values; the user's position only when a current address is set.
     */
    public Map<String, Object> buildCommonParams(Context context) {
        // Null fields still go in as null values, which HashMap accepts.
        Map<String, Object> params = new HashMap<>();
        params.put("productid", productid);
        params.put("acc_key", accKey);
        params.put("map_type", mapType);
        params.put("coordinate_type", coordinateType);
        params.put("requester_type", requesterType);
        params.put("passenger_type", passengerType);
        params.put("caller_id", callerId);
        // Without a current address the position keys are left out rather than sent as zero.
        if (currentAddress != null) {
            params.put("user_loc_lat", currentAddress.lat);
            params.put("user_loc_lng", currentAddress.lng);
        }
        return params;
    }
}
