/*
 * Builds a filled rounded-rectangle GradientDrawable with an optional border, all four corners
 * sharing one radius.
 */
package com.didi.sdk.tools.utils

import android.graphics.drawable.GradientDrawable

class DrawableUtil {
    companion object {

        /**
         * 获取一个带圆角和边框的背景
         *
         * @suppress 注意这个方法是不能设置selector的
         */
        fun createGradient(color: Int, strokeColor: Int, radius: Float, strokeWidth: Int): GradientDrawable {
            // GradientDrawable takes eight radii, an x and y pair for each of the four corners, so
            // every slot gets the same radius.
            val radii = FloatArray(8)
            for (i in 0 until radii.size) {
                radii[i] = radius
            }

            val gradientDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadii = radii
                setColor(color)
                setUseLevel(false) // false 不使用级别值 缩放
            }

            // A stroke width of zero or less leaves the drawable with no border at all.
            if (strokeWidth > 0) {
                gradientDrawable.setStroke(strokeWidth, strokeColor)
            }
            return gradientDrawable
        }
    }
}
