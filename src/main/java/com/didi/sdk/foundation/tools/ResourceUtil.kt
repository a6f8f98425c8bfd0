package com.didi.sdk.foundation.tools

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.peltelin.driver.app.AppHolder

/**
 * Resource look-ups on the application context (strings, colours, dimensions, drawables, layouts)
 * and the gradient backgrounds built from them.
 */
object ResourceUtil {

    /**
     * The application context, so resources follow the app configuration, not an activity theme.
     */
    private fun context() = AppHolder.getApplication()

    @JvmStatic
    fun getString(@StringRes resId: Int): String = context().getString(resId)

    @JvmStatic
    @ColorInt
    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(context(), resId)

    /**
     * Parses a colour string such as "#FF6600" or "#80FF6600"; a null, empty or unparseable one
     * gives the colour resource instead.
     */
    @JvmStatic
    @ColorInt
    fun getColor(color: String?, @ColorRes defaultRes: Int): Int {
        if (!color.isNullOrEmpty()) {
            try {
                // Trimmed first so " #FF6600 " also parses. parseColor needs the leading #.
                return Color.parseColor(color.trim())
            } catch (e: IllegalArgumentException) {
                // falls back to the resource below
            }
        }
        return getColor(defaultRes)
    }

    /**
     * The dimension in whole pixels.
     */
    @JvmStatic
    fun getDimen(@DimenRes resId: Int): Int = context().resources.getDimensionPixelSize(resId)

    /**
     * A dp value in pixels on this screen.
     */
    @JvmStatic
    fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context().resources.displayMetrics)

    @JvmStatic
    fun getDrawable(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(context(), resId)

    /**
     * Inflates the layout with the application context, not attached to a parent.
     */
    @JvmStatic
    fun inflate(@LayoutRes layoutId: Int): View = LayoutInflater.from(context()).inflate(layoutId, null)

    /**
     * Sets the text on a view that may be missing.
     */
    @JvmStatic
    fun setText(view: TextView?, text: CharSequence?) {
        view?.text = text
    }

    /**
     * Fills the drawable with a gradient from start to end colour, with the corner radii (px) top
     * left, top right, bottom right, bottom left, and returns it.
     */
    @JvmStatic
    fun applyGradient(
        drawable: GradientDrawable, @ColorInt startColor: Int, @ColorInt endColor: Int,
        orientation: GradientDrawable.Orientation,
        topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float
    ): Drawable {
        // Shape is forced to a rectangle because per-corner radii apply only to rectangles.
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.orientation = orientation
        // Two stops: the start colour at the orientation's start and the end colour at its end.
        drawable.colors = intArrayOf(startColor, endColor)
        // Each corner takes an x and a y radius, in the order top-left, top-right, bottom-right,
        // bottom-left, so each value is doubled. For example, 8, 8, 0, 0 rounds only the top
        // corners.
        drawable.cornerRadii = floatArrayOf(
            topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft
        )
        // The same drawable is returned, changed in place.
        return drawable
    }
}
