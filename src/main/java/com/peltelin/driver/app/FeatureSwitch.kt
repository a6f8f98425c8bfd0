package com.peltelin.driver.app

import com.peltelin.driver.R

/**
 * Switches fixed per build of the app (res/values/appstart.xml).
 */
object FeatureSwitch {

    /** Whether this build shows the new look (the one the safety checks' style 1 names). */
    @JvmStatic
    fun isNewStyle(): Boolean = AppHolder.getApplication().resources.getBoolean(R.bool.feature_new_style)
}
