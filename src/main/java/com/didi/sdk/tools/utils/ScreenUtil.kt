/*
 * Reads status bar height, window size and density, mostly from the system Resources rather than
 * from a given context. The status bar height found through the system resource is cached in a
 * companion field, so later calls skip the lookup.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect

/**
 * 跟屏幕相关的工具方法
 */
class ScreenUtil private constructor() {
    companion object {
        /**
         * Zero means not yet found, so a device with no such resource repeats the lookup on every
         * call.
         */
        private var sStatusBarHeight: Int = 0

        /**
         * 返回状态栏高度
         */
        @JvmStatic
        fun getStatusBarHeight(): Int {
            if (sStatusBarHeight != 0) return sStatusBarHeight
            // The dimension is looked up by name in the platform's own resources; an id of 0 means
            // it does not exist, and the height then stays 0.
            val resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                sStatusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId)
            }
            return sStatusBarHeight
        }

        /**
         * 通过Activity获取statusBarHeight
         */
        @JvmStatic
        fun getStatusBarHeight(activity: Activity): Int {
            val rect = Rect()
            // Returns the top of the window's visible display frame, which is the space taken
            // above the visible content, not a resource value.
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)
            return rect.top
        }

        /**
         * 返回窗口宽
         */
        fun getWindowWidth(): Int {
            val dm = Resources.getSystem().displayMetrics
            // Falls back to 0 when no display metrics are available.
            return dm?.widthPixels ?: 0
        }

        /**
         * 返回窗口宽
         */
        fun getWindowWidth(context: Context): Int {
            val dm = context.resources.displayMetrics
            return dm.widthPixels
        }

        /**
         * 返回窗口高
         */
        fun getWindowHeight(): Int {
            val dm = Resources.getSystem().displayMetrics
            return dm?.heightPixels ?: 0
        }

        /**
         * 返回窗口高
         */
        fun getWindowHeight(context: Context): Int {
            val dm = context.resources.displayMetrics
            return dm.heightPixels
        }

        /**
         * 返回像素密度
         */
        fun getScreenDensity(): Any {
            val dm = Resources.getSystem().displayMetrics
            // The null fallback is the Int 1 while density is a Float, so the declared return type
            // is Any.
            return dm?.density ?: 1
        }

        /**
         * 返回像素密度
         */
        fun getScreenDensity(context: Context): Float {
            val dm = Resources.getSystem().displayMetrics
            return dm.density
        }
    }
}
