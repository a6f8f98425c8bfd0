package com.didi.sdk.foundation.tools

import androidx.annotation.DrawableRes
import com.peltelin.driver.R

/**
 * The picture an image shows when its own is missing or failed to load.
 */
object ImageDefaults {
    /**
     * A resource id can differ between builds, so return it at runtime and do not persist it.
     */
    @DrawableRes
    fun defaultImageRes(): Int = R.drawable.hh_default_image
}
