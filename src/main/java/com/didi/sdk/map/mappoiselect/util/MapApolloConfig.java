/*
 * Reads map zoom levels and feature switches from remote toggles and queries the toggle afresh on
 * every call. When a toggle is not allowed, each getter falls back to a fixed default. The zoom
 * getters pick a parameter key from the page status and a first-entry flag. The boolean switches
 * either return the toggle's allow state or read an integer parameter where only 1 means enabled.
 */
package com.didi.sdk.map.mappoiselect.util;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Toggle;
import com.didi.sdk.business.api.BusinessLogger;

public class MapApolloConfig {

    public static final float DEFAULT_NORMAL_LEVEL = 17;

    private static final String KEY_MIN_MAPLEVEL = "min_maplevel";

    public static final String TAG = "MapApolloConfig";

    private static final float DEFAULT_MIN_LEVEL = 14;

    private static final float DEFAULT_BESTVIEW_LEVEL_18 = 18f;

    private static final String KEY_MIN_MAPLEVEL_WIDGET = "min_maplevel_widget";

    private static final String KEY_NORMAL_MAPLEVEL_WIDGET = "normal_maplevel_widget";

    private static final String KEY_NORMAL_MAPLEVEL = "normal_maplevel";

    private static final String KEY_REMOVE_FENCE_BEFORE_REQUEST = "remove_fence_before_request";

    private static final String KEY_ROAM_FOLD_STRATEGY = "roam_mapPickUpTitle_foldStrategy";

    private static final String KEY_CONFIRM_BESTVIEW_LEVEL = "map_confirmstart_bestview_maplevel_android";

    private static final String KEY_HOMEPAGE_BESTVIEW_LEVEL = "map_homepage_bestview_maplevel_android";

    private static final String KEY_HOMEPAGE_BESTVIEW_AB = "kf_homepage_bestview_maplevel_AB";

    public static final String KEY_DISABLE_FIX_MOVE_MAP_TO_RGEO = "map_disable_fix_startbiz_move_map_to_rgeo";

    private static final String KEY_REMOVE_REGO_REPLACE = "remove_rego_replace";

    private static final String KEY_RESET_CONTROL = "map_bug_fix_reset_control";

    /**
     * Always returns true and consults no toggle.
     */
    public static boolean isEnabled() {
        return true;
    }

    /**
     * Reads min_maplevel from the homepage best-view AB toggle and returns 14 when that toggle is
     * not allowed.
     */
    public static float getMinMapLevel() {
        Toggle toggles = Apollo.getToggle(KEY_HOMEPAGE_BESTVIEW_AB);
        if (toggles.allow()) {
            return (float) toggles.getExperiment().getParam(KEY_MIN_MAPLEVEL, DEFAULT_MIN_LEVEL);
        }
        return DEFAULT_MIN_LEVEL;
    }

    public static boolean isRoamFoldStrategy() {
        Toggle toggles = Apollo.getToggle(KEY_ROAM_FOLD_STRATEGY);
        return toggles.allow();
    }

    public static boolean isDistanceAdsorbAfterPoi() {
        Toggle toggles = Apollo.getToggle("android_enable_distance_adsorb_after_poi");
        return toggles.allow();
    }

    private static final float DEFAULT_RATE = 0.05f;

    /**
     * Chooses the rate from the drag count: 0 reads max_range, 1 reads middle_range, and more than
     * 1 reads min_range. Each is a string parameter defaulting to "0.05" and parsed to a float, so
     * a non-numeric value makes parseFloat throw. A negative count, or a toggle that is not
     * allowed, keeps 0.05.
     */
    public static float getAdsorbRate(int mapdragTimes) {
        float nearestRate = DEFAULT_RATE;
        Toggle toggles = Apollo.getToggle("drag_map_5-1-0"); // drag_map_5-1-0
        if (toggles.allow()) {
            if (mapdragTimes == 0) {
                nearestRate = Float.parseFloat((String) toggles.getExperiment().getParam("max_range", "0.05"));
            } else if (mapdragTimes == 1) {
                nearestRate = Float.parseFloat((String) toggles.getExperiment().getParam("middle_range", "0.05"));
            } else if (mapdragTimes > 1) {
                nearestRate = Float.parseFloat((String) toggles.getExperiment().getParam("min_range", "0.05"));
            }
        }

        // Logs the toggle state, the chosen rate and the drag count on every call, whichever
        // branch was taken.
        BusinessLogger.getInstance().log(TAG, "getAdosorbRate-toggle.allow()=" + toggles.allow() + "--nearestRate=" + nearestRate + "--mapdragTimes=" + mapdragTimes);
        return nearestRate;
    }

    public static boolean isRemoveFenceBeforeRequest() {
        // Reads the parameter from the reset-control toggle's experiment without checking allow().
        // Any value other than 1, including the default 0, means disabled.
        int value = (int)Apollo.getToggle(KEY_RESET_CONTROL).getExperiment().getParam(KEY_REMOVE_FENCE_BEFORE_REQUEST, 0);
        return value == 1;
    }

    /**
     * Only the statuses "homepage" and "pickupconfirm" consult a toggle. Any other status, null
     * included, returns 14. For example, with status "homepage", first-time entry true and the
     * toggle allowed, the level comes from min_maplevel_widget.
     */
    public static float getBestViewLevel(String status, boolean isStartBizFirstTime) {
        boolean isHomepage = "homepage".equals(status);
        if (isHomepage) {
            Toggle toggles = Apollo.getToggle(KEY_HOMEPAGE_BESTVIEW_LEVEL);
            if (toggles.allow()) {
                String key = isStartBizFirstTime ? KEY_MIN_MAPLEVEL_WIDGET : KEY_MIN_MAPLEVEL;
                return (float) toggles.getExperiment().getParam(key, DEFAULT_MIN_LEVEL);
            }
        } else if ("pickupconfirm".equals(status)) {
            Toggle toggles = Apollo.getToggle(KEY_CONFIRM_BESTVIEW_LEVEL);
            if (toggles.allow()) {
                return (float) toggles.getExperiment().getParam(KEY_MIN_MAPLEVEL, DEFAULT_MIN_LEVEL);
            }
        }
        return DEFAULT_MIN_LEVEL;
    }

    /**
     * Uses the same confirm toggle as the pickupconfirm branch of getBestViewLevel, but reads
     * normal_maplevel with a default of 18.
     */
    public static float getPickupConfirmNormalLevel() {
        Toggle toggles = Apollo.getToggle(KEY_CONFIRM_BESTVIEW_LEVEL);
        if (toggles.allow()) {
            return (float) toggles.getExperiment().getParam(KEY_NORMAL_MAPLEVEL, DEFAULT_BESTVIEW_LEVEL_18);
        }
        return DEFAULT_BESTVIEW_LEVEL_18;
    }

    /**
     * When isConfirm is true it overrides isStartBizFirstTime and always reads normal_maplevel.
     * Every fallback is 17.
     */
    public static float getHomepageNormalLevel(boolean isStartBizFirstTime, boolean isConfirm) {
        Toggle toggles = Apollo.getToggle(KEY_HOMEPAGE_BESTVIEW_LEVEL);
        if (toggles.allow()) {
            if (isConfirm) return (float) toggles.getExperiment().getParam(KEY_NORMAL_MAPLEVEL, DEFAULT_NORMAL_LEVEL);
            String key = isStartBizFirstTime ? KEY_NORMAL_MAPLEVEL_WIDGET : KEY_NORMAL_MAPLEVEL;
            return (float) toggles.getExperiment().getParam(key, DEFAULT_NORMAL_LEVEL);
        }
        return DEFAULT_NORMAL_LEVEL;
    }

    public static boolean isDisableFixMoveMapToRgeo() {
        Toggle toggles = Apollo.getToggle(KEY_DISABLE_FIX_MOVE_MAP_TO_RGEO);
        return toggles.allow();
    }

    public static boolean isRemoveRegoReplace() {
        // Follows the same pattern as isRemoveFenceBeforeRequest, but reads remove_rego_replace
        // from the reset-control toggle.
        int value = (int)Apollo.getToggle(KEY_RESET_CONTROL).getExperiment().getParam(KEY_REMOVE_REGO_REPLACE, 0);
        return value == 1;
    }
}
