package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes

/**
 * An image view that plays an animation segment; here a segment is shown as its drawable.
 */
class LottieSupportNetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NetImageView(context, attrs) {

    /** The segment shown. */
    @DrawableRes
    var animSource: Int = 0
        private set

    fun loadAnim(@DrawableRes source: Int) {
        animSource = source
        setImageResource(source)
    }
}
