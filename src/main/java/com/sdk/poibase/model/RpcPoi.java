package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * 地点：基础信息、扩展信息和搜索 id
 */
public class RpcPoi implements Serializable {
    /**
     * Version 1. Keep it unchanged while the fields stay compatible, or stored instances stop
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    public RpcPoiBaseInfo base_info;
    public ExtendInfo extend_info;
    public String searchId;

    /** What the place allows beyond its base information. */
    public static class ExtendInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public boolean enableEnterConfirmDropOffPage;
    }

    public RpcPoi() {
    }

    public RpcPoi(RpcPoiBaseInfo baseInfo) {
        this.base_info = baseInfo;
    }

    /** A place with base information at a real coordinate (0,0 is no coordinate). */
    public boolean isBaseInfoValid() {
        // Only both zero means no coordinate. Lat 0 with lng 116.4 is valid, while a place exactly
        // at 0,0 is rejected.
        return base_info != null && (base_info.lat != 0 || base_info.lng != 0);
    }

    public boolean isValid() {
        // Validity is exactly the base info check; extend_info and searchId are not looked at.
        return isBaseInfoValid();
    }

    @Override
    public String toString() {
        return "RpcPoi{base_info=" + base_info + ", searchId=" + searchId + "}";
    }
}
