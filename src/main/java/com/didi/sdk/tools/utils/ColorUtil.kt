/*
 * Builds an ARGB color int with a new alpha byte and the same RGB bits. The extension members only
 * forward to the companion functions, and those functions clamp alpha to 0..255.
 */
package com.didi.sdk.tools.utils

class ColorUtil {

    fun Int.getWithAlpha(alpha: Float): Int {
        return getColorWithAlpha(this, alpha)
    }

    fun Int.getWithAlphaInt(alpha: Int): Int {
        return getColorWithAlphaInt(this, alpha)
    }

    companion object {

        @JvmStatic
        fun getColorWithAlpha(color: Int, alpha: Float): Int {
            // For example, 0.5 gives 127 because toInt truncates, and 1.5 clamps to 255.
            val alphaVal = Math.min(255, Math.max(0, (alpha * 255).toInt()))
            return (alphaVal shl 24) + (0x00ffffff and color)
        }

        @JvmStatic
        fun getColorWithAlphaInt(color: Int, alpha: Int): Int {
            val alphaVal = Math.min(255, Math.max(0, alpha))
            return (alphaVal shl 24) + (0x00ffffff and color)
        }
    }
}
