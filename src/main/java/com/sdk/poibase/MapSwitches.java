/*
 * Reads remote feature toggles through Apollo to decide whether map logging, the front pickup
 * session and the POI database option are on. Each call queries the toggle again, and nothing is
 * cached here.
 */
package com.sdk.poibase;

import android.text.TextUtils;

import com.didi.sdk.business.api.DeviceInfoProvider;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * 运营配置
 */
public class MapSwitches {

    private static final String logEnableSwitcher = "map_log_enable_switcher_2";

    public static boolean isLogEnabled() {
        // IncompatibleClassChangeError raised by the toggle library is swallowed, so logging falls
        // back to off instead of crashing.
        try {
            return Apollo.getToggle(logEnableSwitcher).allow();
        } catch (IncompatibleClassChangeError e) {
        }

        return false;
    }

    public static boolean isPickUpSessionFront() {
        return Apollo.getToggle("pick_up_session_front").allow();
    }

    public static boolean isMapPoiAllowed(String phone) {
        IToggle srv = Apollo.getToggle("map_poi_database_no_encrypt");
        // A toggle that is off, or one with no experiment attached, disallows before any params
        // are read.
        if (!srv.allow() || (srv.getExperiment() == null)) {
            return false;
        }

        String filteredPhone = srv.getExperiment().getParam("uid", "");
        String filteredModel
                = srv.getExperiment().getParam("model_type", "");
        // The plan param picks the match: 0 matches the phone against uid, 1 matches the device
        // model against model_type, and 2 needs both; any other plan returns false.
        int configType = srv.getExperiment().getParam("plan", 0);
        if (configType == 0) {
            // The match is substring containment, so phone "123" passes against uid "9123,456". An
            // empty or null phone is rejected before the check.
            return !TextUtils.isEmpty(phone) && filteredPhone.contains(phone);
        } else if (configType == 1) {
            String model = DeviceInfoProvider.getInstance().getModel();
            return !TextUtils.isEmpty(model) && filteredModel.contains(model);
        } else if (configType == 2) {
            String phoneNumber = phone;
            String model = DeviceInfoProvider.getInstance().getModel();
            return !TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(model)
                    && filteredPhone.contains(phoneNumber) && filteredModel.contains(model);
        }
        return false;
    }
}
