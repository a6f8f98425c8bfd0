package com.didi.sdk.business.api;

import androidx.core.content.ContextCompat;

import com.peltelin.driver.R;
import com.peltelin.driver.app.AppHolder;

/**
 * The app theme's colours.
 */
public final class ThemeColors {

    private static final ThemeColors INSTANCE = new ThemeColors();

    private ThemeColors() {
    }

    public static ThemeColors getInstance() {
        return INSTANCE;
    }

    public int getHighlightColor() {
        // Resolved from the application context on every call, so it follows the app theme, not an
        // activity's.
        return ContextCompat.getColor(AppHolder.getApplication(), R.color.hh_theme_highlight);
    }
}
