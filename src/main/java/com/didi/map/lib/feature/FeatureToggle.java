/*
 * Declares a toggle whose isEnabled answers true unless an implementer overrides it.
 */
package com.didi.map.lib.feature;

public interface FeatureToggle {
    default boolean isEnabled() {
        return true;
    }
}
