/*
 * Stores the same self-driving settings as SelfDrivingLocationSettings, using the same preferences
 * file and key names, so values written through either singleton are read by the other. It also
 * keeps a hot-activity last-join time, last-show time and show count. Those three keys start with
 * the storage key prefix from ParamsManager's config, read again on every call, rather than with
 * keyPrefix. Every setter stages its value on the shared editor and immediately calls commit(),
 * which applies it. release() flushes, drops the handles and clears the singleton.
 */
package com.didi.nav.driving.sdk.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.nav.driving.sdk.params.ParamsManager;

public class SelfDrivingSettings {

    private static final String openTrafficRoadKey = "OPEN_TRAFFIC_ROAD";
    private static final String currentCityIdKey = "CURRENT_CITY_ID";
    private static final String currentCityNameKey = "CURRENT_CITY_NAME";
    private static final String lastLatitudeKey = "LAST_LATITUDE";
    private static final String lastLongitudeKey = "LAST_LONGITUDE";

    /**
     * Same file name as SelfDrivingLocationSettings, so both classes share one store.
     */
    private static final String prefsName = "map_setting_selfdriving";

    // 成员变量
    private static SelfDrivingSettings instance;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * Each hot-activity key is appended to the config's storage prefix at every access.
     */
    private static final String hotActivityLastJoinKey = "old_self_driving_hotactivity_last_join";
    private static final String hotActivityLastShowKey = "old_self_driving_hotactivity_last_show";
    private static final String hotActivityShowTimesKey = "old_self_driving_hotactivity_show_times";

    /**
     * Used only for the voice-assistant keys, not the hot-activity ones; concatenation turns a
     * prefix that was never set into keys beginning with "null".
     */
    private String keyPrefix;
    //语音助手
    private static final String voiceAssistUsedSuffix = "_IS_USED_VOICEASSIST";
    private static final String guideTimesSuffix = "_SHOWED_VOICEASSIST_GUIDE_TIMES";
    private static final String voiceAssistGuideTimeSuffix = "_LAST_SHOW_VOICEASSIST_GUIDE_TIME";
    private static final String voiceAssistTipsTimeSuffix = "_LAST_SHOW_VOICEASSIST_TIPS_TIME";

    // 单例方法
    public static SelfDrivingSettings getInstance(Context context) {
        // The outer check avoids locking once built; the inner check stops two racing threads from
        // each creating an instance. Later contexts are ignored.
        if (instance == null) {
            synchronized (SelfDrivingSettings.class) {
                if (instance == null) {
                    instance = new SelfDrivingSettings(context);
                }
            }
        }
        return instance;
    }

    // 构造方法
    private SelfDrivingSettings(Context context) {
        // The application context is used so the caller's context is not kept alive by the
        // singleton.
        preferences = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void setKeyPrefix(String prefix) {
        keyPrefix = prefix;
    }

    public boolean isOpenTrafficRoad() {
        // Defaults to true when nothing is stored or after release.
        return preferences != null ? preferences.getBoolean(openTrafficRoadKey, true) : true;
    }

    public void setOpenTrafficRoad(boolean open) {
        if (editor != null) {
            editor.putBoolean(openTrafficRoadKey, open);
            commit();
        }
    }

    public String getCurrentCityId() {
        // An empty string means no city is stored, or this object was released.
        return preferences != null ? preferences.getString(currentCityIdKey, "") : "";
    }

    public void setCurrentCityId(String cityId) {
        if (editor != null) {
            editor.putString(currentCityIdKey, cityId);
            commit();
        }
    }

    public String getCurrentCityName() {
        return preferences != null ? preferences.getString(currentCityNameKey, "") : "";
    }

    public void setCurrentCityName(String cityName) {
        if (editor != null) {
            editor.putString(currentCityNameKey, cityName);
            commit();
        }
    }

    public void setVoiceAssistUsed(boolean used) {
        if (editor != null) {
            // For example, prefix "A" gives the key "A_IS_USED_VOICEASSIST".
            editor.putBoolean(keyPrefix + voiceAssistUsedSuffix, used);
            commit();
        }
    }

    public boolean isVoiceAssistUsed() {
        return preferences != null ? preferences.getBoolean(keyPrefix + voiceAssistUsedSuffix, false) : false;
    }

    public void setGuideShowTimes(int times) {
        if (editor != null) {
            editor.putInt(keyPrefix + guideTimesSuffix, times);
            commit();
        }
    }

    public int getGuideShowTimes() {
        return preferences != null ? preferences.getInt(keyPrefix + guideTimesSuffix, 0) : 0;
    }

    public void setVoiceAssistGuideTime(long time) {
        if (editor != null) {
            editor.putLong(keyPrefix + voiceAssistGuideTimeSuffix, time);
            commit();
        }
    }

    public long getVoiceAssistGuideTime() {
        return preferences != null ? preferences.getLong(keyPrefix + voiceAssistGuideTimeSuffix, 0) : 0;
    }

    public void setVoiceAssistTipsTime(long time) {
        if (editor != null) {
            editor.putLong(keyPrefix + voiceAssistTipsTimeSuffix, time);
            commit();
        }
    }

    public long getVoiceAssistTipsTime() {
        return preferences != null ? preferences.getLong(keyPrefix + voiceAssistTipsTimeSuffix, 0) : 0;
    }

    public void setHotActivityLastJoin(long time) {
        if(editor != null) {
            // The prefix is fetched on every call, so if the config prefix changes, later reads
            // and writes use a different entry and do not carry over the old value; for example,
            // prefix "p_" gives "p_old_self_driving_hotactivity_last_join".
            String key = ParamsManager.getInstance().getConfig().getStorageKeyPrefix() + hotActivityLastJoinKey;
            this.editor.putLong(key, time);
            this.commit();
        }
    }

    public long getHotActivityLastJoin() {
        if(this.preferences == null) {
            // A released object returns 0, the same as when no time was ever stored.
            return 0L;
        } else {
            String key = ParamsManager.getInstance().getConfig().getStorageKeyPrefix() + hotActivityLastJoinKey;
            return this.preferences.getLong(key, 0L);
        }
    }

    public void setHotActivityLastShow(long time) {
        if(editor != null) {
            String key = ParamsManager.getInstance().getConfig().getStorageKeyPrefix() + hotActivityLastShowKey;
            this.editor.putLong(key, time);
            this.commit();
        }
    }

    public long getHotActivityLastShow() {
        if(preferences == null) {
            return 0L;
        } else {
            String key = ParamsManager.getInstance().getConfig().getStorageKeyPrefix() + hotActivityLastShowKey;
            return preferences.getLong(key, 0L);
        }
    }

    public void setHotActivityShowTimes(int times) {
        if(editor != null) {
            // The show count is stored as an int under the prefixed key; the caller supplies the
            // full new count.
            String key = ParamsManager.getInstance().getConfig().getStorageKeyPrefix() + hotActivityShowTimesKey;
            editor.putInt(key, times);
            commit();
        }
    }

    public int getHotActivityShowTimes() {
        if(preferences == null) {
            return 0;
        } else {
            String key = ParamsManager.getInstance().getConfig().getStorageKeyPrefix() + hotActivityShowTimesKey;
            // Zero when no count was stored under the current prefix.
            return preferences.getInt(key, 0);
        }
    }

    // 其他方法
    public void release() {
        // Pending staged edits are flushed before the editor is dropped; afterwards setters do
        // nothing and getters return defaults.
        commit();
        editor = null;
        preferences = null;
        instance = null;
    }

    /**
     * Calls apply(), so the change reaches memory immediately and disk asynchronously, with no
     * success result returned.
     */
    private void commit() {
        if (editor != null) {
            editor.apply();
        }
    }

}
