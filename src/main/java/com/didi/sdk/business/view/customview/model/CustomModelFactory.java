/*
 * Turns a layout code and its JSON payload into a typed CustomModel. It returns null when either
 * input is missing, the JSON is not an object, or the code is unknown.
 */
package com.didi.sdk.business.view.customview.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class CustomModelFactory {

    private static final Gson GSON = new Gson();

    public static CustomModel parse(Integer customLayoutDisplay,
                                    JsonElement customLayoutInfo){
        if (customLayoutDisplay == null || customLayoutInfo == null || !customLayoutInfo.isJsonObject())
            return null;

        // The Integer is unboxed for the comparison, so code 1 yields InterceptCustomModel.
        if (customLayoutDisplay == CustomLayoutEnum.interceptEndOff.getValue()){
            return GSON.fromJson(customLayoutInfo, InterceptCustomModel.class);
        }
        return null;
    }
}
