package com.didi.sdk.map.common.base.hundredninetyfiveeqkplc.hundredninetyfiveaxaehh;

import com.sdk.poibase.model.RpcPoi;

/**
 * A marker on the map that stands for one POI.
 */
public class PoiMarker {
    private final RpcPoi poi;

    public PoiMarker(RpcPoi poi) {
        this.poi = poi;
    }

    public RpcPoi getPoi() {
        return poi;
    }
}
