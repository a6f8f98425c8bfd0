package com.didi.sdk.map.language;

import java.util.Locale;

/**
 * The language the map texts are shown in: the device's, as a tag such as "zh-CN" or "en-US".
 */
public final class LanguageManager {
    private static final LanguageManager INSTANCE = new LanguageManager();

    private LanguageManager() {
    }

    public static LanguageManager getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }
}
