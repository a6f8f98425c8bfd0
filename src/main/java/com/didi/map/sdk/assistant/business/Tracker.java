package com.didi.map.sdk.assistant.business;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点：按事件名收集属性，send 时上报
 */
public final class Tracker {

    private Tracker() {
    }

    public static Event event(String name) {
        return new Event(name);
    }

    public static final class Event {
        private final String name;
        /**
         * A HashMap, so attributes have no order and a repeated key keeps its last value.
         */
        private final Map<String, Object> attrs = new HashMap<>();

        Event(String name) {
            this.name = name;
        }

        public Event put(String key, Object value) {
            attrs.put(key, value);
            return this;
        }

        public void send() {
            // May be sent more than once; each send reports the attributes collected so far.
            OmegaSDK.trackEvent(name, attrs);
        }
    }
}
