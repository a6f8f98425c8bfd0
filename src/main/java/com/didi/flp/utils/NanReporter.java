/*
 * Sends one analytics event describing a location as the tag, a pipe, then the location's string
 * form; a null location throws when toString is called.
 */
package com.didi.flp.utils;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class NanReporter {


    public static void reportNan(String tag, DLocation dLocation) {

        Map<String, Object> params = new HashMap<>();

        String description = tag + "|" + dLocation.toString();
        params.put("nan_result_des", description);
        OmegaSDK.trackEvent("tech_eskf_result_contain_nan", params);
    }
}
