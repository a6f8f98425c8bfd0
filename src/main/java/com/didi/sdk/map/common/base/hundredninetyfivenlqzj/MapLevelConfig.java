/*
 * Map zoom levels and pin adsorb (snap) ranges, each read from a remote toggle's experiment
 * parameters when the toggle allows it and otherwise taken from fixed defaults. The zoom getters
 * fall back to 17 for the normal level and 14 for any other key, and to 15 for the pin overlay.
 * The adsorb getters map how many times the map has been dragged to a fraction of screen width.
 * PoiUtils.isWithinAdsorbRange uses that fraction.
 */
package com.didi.sdk.map.common.base.hundredninetyfivenlqzj;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.apollo.sdk.Apollo;

public class MapLevelConfig {

    public static final String TAG = "MapLevelConfig";
    public static final float DEFAULT_LEVEL = 14.0f;

    /**
     * 最小地图层级
     */
    public static final String KEY_MIN_LEVEL = "min_maplevel";
    /**
     * 普通地图层级,默认17
     */
    public static final String KEY_NORMAL_LEVEL = "normal_maplevel";
    private static final float NORMAL_LEVEL_DEFAULT = 17;

    /**
     * 显示POI的地图层级,默认15
     */
    public static final String KEY_SHOW_POI_LEVEL = "show_poi_maplevel";
    public static final float SHOW_POI_LEVEL_DEFAULT = 15;

    private static final float ADSORB_RATE_NEAR = 0.05f;

    /**
     * 获取最佳显示层级
     */
    public static float getBestViewLevel(String key) {
        // A null or empty key skips the toggle lookup entirely and yields the normal level of 17.
        if (TextUtils.isEmpty(key)) {
            return NORMAL_LEVEL_DEFAULT;
        }

        Toggle toggle = Apollo.
                getToggle("map_dropoff_confirm_bestview_maplevel_Android");
        if (toggle.allow()) {
            // The fallback passed to getParam depends on the key: "normal_maplevel" in any letter
            // case falls back to 17, and any other key such as "min_maplevel" falls back to 14.
            return toggle.getExperiment().getParam(key, KEY_NORMAL_LEVEL.equalsIgnoreCase(key) ?
                            NORMAL_LEVEL_DEFAULT :
                            DEFAULT_LEVEL)
                    .floatValue();
        } else {
            // With the toggle off, the result is the same key-dependent default as the fallback
            // used when the toggle is on.
            return KEY_NORMAL_LEVEL.equalsIgnoreCase(key) ? NORMAL_LEVEL_DEFAULT : DEFAULT_LEVEL;
        }

    }

    /**
     * 获取大头针层级
     */
    public static float getOverlayLevel() {

        Toggle toggle = Apollo.
                getToggle("map_dropoff_confirm_overlay_maplevel_Android");
        if (toggle.allow()) {
            // The parameter is read under the "show_poi_maplevel" key, with 15 as the fallback.
            return toggle.getExperiment().getParam(KEY_SHOW_POI_LEVEL, SHOW_POI_LEVEL_DEFAULT)
                    .floatValue();
        } else {
            return SHOW_POI_LEVEL_DEFAULT;
        }
    }

    /**
     * 异地折叠
     */
    public static boolean isRoamFoldEnabled() {
        return Apollo.getToggle("roam_mapPickUpTitle_foldStrategy")
                .allow();
    }

    /**
     * 吸附范围
     */
    public static float getAdsorbRate(int count) {
        // Only the first drag (count 0) gets the wider 0.05 range; every other count, including
        // negative ones, gets 0.01.
        float nearestRate = 0.01f;
        if (count == 0) {
            nearestRate = ADSORB_RATE_NEAR;
        }
        PoiUtils.logDebug(TAG, "getAdosorbRate =--nearestRate="
                + nearestRate + "--mapdragTimes=" + count);
        return nearestRate;
    }
    /**
     * 新出发点地图吸附范围
     */
    public static float getSyncDepartureAdsorbRate(int count) {
        float nearestRate;
        // The range shrinks as drags grow. Count 0 reads "max_range" (default 0.05), count 1 reads
        // "middle_range" (default 0.01), and larger counts read "min_range" (default 0.00). A
        // negative count, or the toggle being off, gives 0.05.
        Toggle toggle = Apollo.getToggle("map_alter_pickup_point_510");
        if (toggle.allow()) {
            if (count == 0) {
                nearestRate = Float.parseFloat(toggle.getExperiment()
                        .getParam("max_range", "0.05"));
            } else if (count == 1) {
                nearestRate = Float.parseFloat(toggle.getExperiment()
                        .getParam("middle_range", "0.01"));
            } else if (count > 1) {
                nearestRate = Float.parseFloat(toggle.getExperiment()
                        .getParam("min_range", "0.00"));
            } else {
                nearestRate = 0.05f;
            }
        } else {
            nearestRate = 0.05f;
        }
        PoiUtils.logDebug(TAG, "getSyncDepartureAdosorbRate-toggle.allow()="
                + toggle.allow() + "--nearestRate=" + nearestRate + "--mapdragTimes=" + count);
        return nearestRate;
    }
}
