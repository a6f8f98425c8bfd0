package com.didi.sdk.business.view.tools

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.ThemeColors

/**
 * Gives a button its background shape, tinted with the theme's highlight colour when highlighted,
 * with corners of radiusDp.
 */
fun View.setButtonBackground(@DrawableRes drawableRes: Int, highlight: Boolean, radiusDp: Int) {
    // mutate gives this view its own drawable state, so the radius and tint do not reach other
    // users of the same resource.
    val drawable = ContextCompat.getDrawable(context, drawableRes)?.mutate() ?: return
    // Drawables of other types get neither the radius nor the tint.
    if (drawable is GradientDrawable) {
        // The dp value is turned into pixels for the screen. 3dp at density 2 gives 6px.
        drawable.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp.toFloat(), resources.displayMetrics)
        if (highlight) {
            drawable.setColor(ThemeColors.getInstance().highlightColor)
        }
    }
    background = drawable
}
