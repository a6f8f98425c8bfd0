/*
 * Stand-in for React Native (not served by any registry); no JS engine runs here. The extra data of a JS exception report as JSON.
 */
package com.facebook.react.util;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import org.json.JSONObject;

public class ExceptionDataHelper {

    public static String getExtraDataAsJson(ReadableMap metadata) {
        if (metadata == null || !metadata.hasKey("extraData") || !(metadata.getMap("extraData") instanceof WritableNativeMap)) {
            return "{}";
        }
        return new JSONObject(((WritableNativeMap) metadata.getMap("extraData")).toMap()).toString();
    }
}
