package com.didi.sdk.map.mappoiselect.departure.listener;

import com.sdk.poibase.model.RpcPoi;

/**
 * The departure point being picked on the map, and what happens once the map centres on it.
 */
public interface DepartureCallback {
    RpcPoi getDeparturePoi();

    boolean isCenterCheckEnabled();

    void onDepartureCentered();
}
