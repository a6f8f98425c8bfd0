/*
 * Persists self-driving navigation settings in the private SharedPreferences file
 * "map_setting_selfdriving" through a lazily created singleton. The singleton holds one
 * preferences handle and one editor, which are shared by all its methods. Getters read straight
 * from preferences and fall back to fixed defaults. Most setters stage a value on the editor and
 * apply it at once, but the last-location setter only stages its values, so they are saved with
 * whichever apply comes next. Voice-assistant entries are keyed by a caller-set prefix, and
 * release() flushes pending edits and drops everything.
 */
package com.didi.nav.driving.sdk.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didi.map.outer.model.LatLng;

public class SelfDrivingLocationSettings {

    // 成员变量
    private static SelfDrivingLocationSettings instance;
    private SharedPreferences preferences;
    /**
     * One editor is reused by every setter, so anything staged on it, including the last location,
     * is saved by the next apply from any setter or from release().
     */
    private SharedPreferences.Editor editor;

    private static final String openTrafficRoadKey = "OPEN_TRAFFIC_ROAD";
    private static final String currentCityIdKey = "CURRENT_CITY_ID";
    private static final String currentCityNameKey = "CURRENT_CITY_NAME";

    private static final String prefsName = "map_setting_selfdriving";

    /**
     * Prepended to each voice-assistant suffix so those entries are kept apart per prefix; string
     * concatenation turns a prefix that was never set into keys beginning with "null".
     */
    private String keyPrefix;
    //语音助手
    private static final String voiceAssistUsedSuffix = "_IS_USED_VOICEASSIST";
    private static final String guideTimesSuffix = "_SHOWED_VOICEASSIST_GUIDE_TIMES";
    private static final String voiceAssistGuideTimeSuffix = "_LAST_SHOW_VOICEASSIST_GUIDE_TIME";
    private static final String voiceAssistTipsTimeSuffix = "_LAST_SHOW_VOICEASSIST_TIPS_TIME";

    private static final String lastLatitudeKey = "LAST_LATITUDE";
    private static final String lastLongitudeKey = "LAST_LONGITUDE";


    // 单例方法
    public static SelfDrivingLocationSettings getInstance(Context context) {
        // The outer check skips the lock once an instance exists; the inner check stops two
        // threads that both saw null from each creating one. Only the first caller's context is
        // ever used.
        if (instance == null) {
            synchronized (SelfDrivingLocationSettings.class) {
                if (instance == null) {
                    instance = new SelfDrivingLocationSettings(context);
                }
            }
        }
        return instance;
    }

    // 构造方法
    private SelfDrivingLocationSettings(Context context) {
        // The application context is taken so the singleton does not keep the caller's context
        // alive.
        preferences = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void setKeyPrefix(String prefix) {
        keyPrefix = prefix;
    }

    public boolean isOpenTrafficRoad() {
        // Traffic display counts as on when nothing is stored or after release.
        return preferences != null ? preferences.getBoolean(openTrafficRoadKey, true) : true;
    }

    public void setOpenTrafficRoad(boolean open) {
        if (editor != null) {
            editor.putBoolean(openTrafficRoadKey, open);
            applyEdits();
        }
    }

    public LatLng getLastLatLng() {
        if (null != preferences) {
            String latStr = preferences.getString(lastLatitudeKey, "");
            String lngStr = preferences.getString(lastLongitudeKey, "");
            // A missing or empty value for either coordinate means no location has been saved, so
            // null is returned.
            if (TextUtils.isEmpty(latStr) || TextUtils.isEmpty(lngStr)) {
                return null;
            } else {
                // Values round-trip through String.valueOf in setLastLatLng; for example, 39.9 is
                // stored as "39.9" and parsed back to 39.9.
                Double lat = Double.valueOf(latStr);
                Double lng = Double.valueOf(lngStr);
                return new LatLng(lat, lng);
            }
        }
        return null;
    }

    // 只写入编辑器，不立即保存
    public void setLastLatLng(LatLng latLng) {
        if (null == latLng) {
            return;
        }
        // After release both preferences and editor are null, so this becomes a no-op.
        if (null != preferences) {
            editor.putString(lastLatitudeKey, String.valueOf(latLng.latitude));
            editor.putString(lastLongitudeKey, String.valueOf(latLng.longitude));
        }
    }

    public String getCurrentCityId() {
        return preferences != null ? preferences.getString(currentCityIdKey, "") : "";
    }

    public void setCurrentCityId(String cityId) {
        if (editor != null) {
            editor.putString(currentCityIdKey, cityId);
            applyEdits();
        }
    }

    public String getCurrentCityName() {
        return preferences != null ? preferences.getString(currentCityNameKey, "") : "";
    }

    public void setCurrentCityName(String cityName) {
        if (editor != null) {
            editor.putString(currentCityNameKey, cityName);
            applyEdits();
        }
    }

    public void setVoiceAssistUsed(boolean used) {
        if (editor != null) {
            // For example, prefix "A" gives the key "A_IS_USED_VOICEASSIST".
            editor.putBoolean(keyPrefix + voiceAssistUsedSuffix, used);
            applyEdits();
        }
    }

    public boolean isVoiceAssistUsed() {
        return preferences != null ? preferences.getBoolean(keyPrefix + voiceAssistUsedSuffix, false) : false;
    }

    public void setGuideShowTimes(int times) {
        if (editor != null) {
            editor.putInt(keyPrefix + guideTimesSuffix, times);
            applyEdits();
        }
    }

    public int getGuideShowTimes() {
        // Zero is returned when no count has been stored under the current prefix.
        return preferences != null ? preferences.getInt(keyPrefix + guideTimesSuffix, 0) : 0;
    }

    public void setVoiceAssistGuideTime(long time) {
        if (editor != null) {
            editor.putLong(keyPrefix + voiceAssistGuideTimeSuffix, time);
            applyEdits();
        }
    }

    public long getVoiceAssistGuideTime() {
        // Zero means no guide time is stored for this prefix.
        return preferences != null ? preferences.getLong(keyPrefix + voiceAssistGuideTimeSuffix, 0) : 0;
    }

    public void setVoiceAssistTipsTime(long time) {
        if (editor != null) {
            editor.putLong(keyPrefix + voiceAssistTipsTimeSuffix, time);
            applyEdits();
        }
    }

    public long getVoiceAssistTipsTime() {
        return preferences != null ? preferences.getLong(keyPrefix + voiceAssistTipsTimeSuffix, 0) : 0;
    }

    // 其他方法
    public void release() {
        // Flushes staged edits such as the last location before the editor is dropped; afterwards
        // this object's getters return defaults and its setters do nothing.
        applyEdits();
        editor = null;
        preferences = null;
        instance = null;
    }

    private void applyEdits() {
        // apply() updates memory at once and writes to disk asynchronously, returning no success
        // result.
        if (editor != null) {
            editor.apply();
        }
    }



}
