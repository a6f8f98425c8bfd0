/*
 * Stand-in for the event-tracking SDK's event record (not served by any registry): an id with the
 * attributes the caller puts, and the network type on request.
 */
package com.didichuxing.omega.sdk.common.record;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Event {

    private final String eventId;
    private final Map<String, Object> attrs = new LinkedHashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void putAllAttrs(Map<String, ?> values) {
        attrs.putAll(values);
    }

    public void putNetType() {
        attrs.put("net_type", OmegaSDK.getNetType());
    }
}
