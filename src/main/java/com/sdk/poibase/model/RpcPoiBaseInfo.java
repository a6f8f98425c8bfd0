package com.sdk.poibase.model;

import java.io.Serializable;
import java.util.List;

/**
 * 地点基础信息：坐标、名称、地址和来源
 */
public class RpcPoiBaseInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public double lat;
    public double lng;
    public String displayname;
    public String address;
    public String poi_id;
    public String srctag;
    public String countryCode;
    public int countryId;
    /**
     * Stays null until assigned; nothing here creates an empty list.
     */
    public List<PoiTag> poi_tag;

    /** A label of the place, such as "airport". */
    public static class PoiTag implements Serializable {
        private static final long serialVersionUID = 1L;
        public String name;
    }

    @Override
    public String toString() {
        // Prints only name, address, id and coordinates; srctag, country fields and poi_tag are
        // left out.
        return "RpcPoiBaseInfo{displayname=" + displayname + ", address=" + address + ", poi_id=" + poi_id
                + ", lat=" + lat + ", lng=" + lng + "}";
    }
}
