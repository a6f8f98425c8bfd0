package com.sdk.poibase.model.common;

import java.io.Serializable;

/**
 * 常用地址（家、公司）
 */
public class RpcCommonPoi implements Serializable {
    private static final long serialVersionUID = 1L;

    public String address;
    public String poi_id;
    /**
     * Named longitude/latitude here, not lat/lng as in RpcPoiBaseInfo; map these fields by name.
     */
    public double longitude;
    public double latitude;
}
