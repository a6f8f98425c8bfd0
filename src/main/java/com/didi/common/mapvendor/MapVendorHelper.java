/*
 * Picks which map vendor a screen uses from the running app's package name, with Apollo toggles
 * deciding some cases, and exposes toggle-driven switches for map type, navigation features and
 * tile display. chooseVendor reads the package name from the application context and matches it
 * against a fixed chain of package constants. When nothing matches, it returns the page's
 * requested vendor, or MapVendor.DIDI if that is null. All methods are static and keep no state,
 * and every toggle is read from Apollo at call time, so results can change while the app runs.
 */
package com.didi.common.mapvendor;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Toggle;


/**
 * Map Provider
 */
public class MapVendorHelper {
    private static final String APP99_PAX_PACKAGE = "com.app99.pax";
    private static final String HWI_NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";
    private static final String APP99_DRIVER_PACKAGE = "com.app99.driver";
    private static final String DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    private static final String DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";
    private static final String PASSENGER_MAPTYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";
    private static final String DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";
    private static final String GSUI_PACKAGE = "com.sdu.didi.gsui";
    private static final String HWI_NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";
    private static final String GSUI_JP_PACKAGE = "com.sdu.didi.gsui.jp";
    private static final String DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    private static final String SHARETRACK_PACKAGE = "com.didi.sharetrack";
    private static final String DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    private static final String GSUI_TW_PACKAGE = "com.sdu.didi.gsui.tw";
    private static final String DIDI_PSNGER_PACKAGE = "com.sdu.didi.psnger";
    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";
    private static final String MAP_TYPE_KEY = "map_type";
    private static final String HAWAII_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";
    private static final String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";
    private static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";
    private static final String TENCENT = "tencent";
    private static final String PSGER_NEW_MAPTYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";
    private static final String SOFA_DRIVER_MAP_TOGGLE = "sofa_driver_didi_map";
    private static final String DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private static final String DIDI = "didi";
    private static final String PROVIDER_PACKAGE = "com.didichuxing.provider";
    private static final String DRIVER_PACKAGE = "com.didiglobal.driver";
    private static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";//切换腾讯地图toggle
    private static final String DIDIGLOBAL = "didiglobal";

    /**
     * Always returns true; no check is made.
     */
    public static boolean isAvailable() {
        return true;
    }

    /**
     * Branch order matters: the checks run top to bottom and the first match wins. Matching is by
     * exact package name except the DIDIGLOBAL check, which is a substring test and only runs
     * after every exact match above it has failed. A null context, or one without an application
     * context, leaves the package name empty, so no branch matches and the final fallback decides.
     */
    public static MapVendor chooseVendor(MapVendor pageUsedMapVendor, Context context) {
        String userid = "";
        if (context!= null && context.getApplicationContext() != null) {
            userid = context.getApplicationContext().getPackageName();
        }
        // For DIDI_PSNGER_PACKAGE only a requested GOOGLE is kept; DMAP_ONLY, null and every other
        // request become DIDI.
        if (userid.equals(DIDI_PSNGER_PACKAGE)) {
            if(pageUsedMapVendor == MapVendor.GOOGLE){
                return MapVendor.GOOGLE;
            }else if(pageUsedMapVendor == MapVendor.DMAP_ONLY){
                return MapVendor.DIDI;
            }else{
                return MapVendor.DIDI;
            }
        } else if (userid.equals(GSUI_PACKAGE)) {
            // The toggle is read on each call, so flipping it remotely switches the vendor on a
            // later call without a restart.
            if (Apollo.getToggle(NEW_MAP_TYPE_TOGGLE).allow()) {
                return MapVendor.TENCENT;
            } else {
                return MapVendor.DIDI;
            }
        } else if (PROVIDER_PACKAGE.equals(userid)) {
            // When this toggle is off the branch returns nothing, so control falls through to the
            // final return and the page's vendor, or DIDI, is used.
            if (Apollo.getToggle(SOFA_DRIVER_MAP_TOGGLE).allow()) {
                return MapVendor.DIDI;
            }
        } else if (APP99_PAX_PACKAGE.equals(userid)) {
            return MapVendor.GOOGLE;
        } else if (APP99_DRIVER_PACKAGE.equals(userid)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_TW_PACKAGE.equals(userid)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_PACKAGE.equals(userid)) {
            return MapVendor.DIDI;
        } else if (GSUI_JP_PACKAGE.equals(userid)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_HK_PACKAGE.equals(userid)) {
            return MapVendor.DIDI;
        } else if (DEMO_PACKAGE.equals(userid)) {
            return MapVendor.DIDI;
        } else if (DEMO_TW_PACKAGE.equals(userid)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_JP_PACKAGE.equals(userid)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_HK_PACKAGE.equals(userid)) {
            return MapVendor.DIDI;
        } else if (DRIVER_PACKAGE.equals(userid)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_GLOBAL_PACKAGE.equals(userid)) {
            return MapVendor.GOOGLE;
        } else if (DRIVER_AU_PACKAGE.equals(userid)) {
            return MapVendor.GOOGLE;
        } else if (userid.contains(DIDIGLOBAL)) {
            return MapVendor.GOOGLE;
        } else if (SHARETRACK_PACKAGE.equals(userid)) {
            return MapVendor.DIDI;
        }
        // Fallback for unmatched packages: the caller's choice is honoured, and a null choice
        // becomes DIDI.
        return pageUsedMapVendor == null ? MapVendor.DIDI: pageUsedMapVendor;
    }

    /**
     * Live read of MAP_TYPE_TOGGLE; nothing is cached between calls.
     */
    public static boolean isMapTypeToggleOn() {
        return Apollo.getToggle(MAP_TYPE_TOGGLE).allow();
    }

    /**
     * Returns the NAVI_FEATURE_KEY experiment parameter when the toggle allows it, otherwise an
     * empty string. The empty-string default covers a missing key, and the stored value must be a
     * String for the cast to succeed.
     */
    public static String getNaviFeature() {
        Toggle toggle = Apollo.getToggle(HWI_NAVI_FEATURE_TOGGLE);
        if (toggle.allow()) {
            return (String) toggle.getExperiment().getParam(NAVI_FEATURE_KEY, (Object) "");
        }
        return "";
    }

    /**
     * True only for DIDI_PSNGER_PACKAGE, and then only when HAWAII_GOOGLE_TILE_TOGGLE allows it;
     * every other package gets false without reading the toggle.
     */
    public static boolean showGoogleTile(Context context) {
        // A null context returns false before any package lookup.
        if (context == null) {
            return  false;
        }
        String userid = "";
        if (context!= null && context.getApplicationContext() != null) {
            userid = context.getApplicationContext().getPackageName();
        }
        if (userid.equals(DIDI_PSNGER_PACKAGE)) {
            return Apollo.getToggle(HAWAII_GOOGLE_TILE_TOGGLE, true).allow();
        } else {
            return false;
        }
    }

}
