/*
 * Stand-in for the cross-platform tracking SDK: each engine step's start and end become one
 * tracking event (through the event-tracking stand-in) with the tracker's info and the step's
 * duration.
 */
package com.didi.crossplatform.track;

import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.TrackInfo;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class PTracker {

    private final TrackInfo info;
    private final Map<EngineItem.CommonIndicator, Long> starts = new HashMap<>();

    public PTracker(TrackInfo info) {
        this.info = info;
    }

    public void trackEngineStart(EngineItem.CommonIndicator indicator, Map<String, Object> extra) {
        starts.put(indicator, System.currentTimeMillis());
    }

    public void trackEngineEnd(EngineItem.CommonIndicator indicator, boolean success, String errorMsg, int errorCode,
                               Map<String, Object> extra) {
        Map<String, Object> attrs = new HashMap<>(extra);
        attrs.put("type", info.type);
        attrs.put("sdk_version", info.sdkVersion);
        attrs.put("module", info.moduleName);
        attrs.put("module_version", info.moduleVersion);
        attrs.put("resource", info.resource);
        attrs.put("success", success);
        attrs.put("error_msg", errorMsg);
        attrs.put("error_code", errorCode);
        Long start = starts.remove(indicator);
        attrs.put("duration", start == null ? -1 : System.currentTimeMillis() - start);
        OmegaSDK.trackEvent("tech_cross_platform_" + indicator.name().toLowerCase(), attrs);
    }
}
