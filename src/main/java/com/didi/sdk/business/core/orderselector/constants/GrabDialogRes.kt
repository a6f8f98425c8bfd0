package com.didi.sdk.business.core.orderselector.constants

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One segment of the grab-order loading dialog: its tip, its animation and how long it plays (ms).
 */
class GrabDialogRes(@StringRes val tipsRes: Int, @DrawableRes val animSource: Int, val duration: Long)
