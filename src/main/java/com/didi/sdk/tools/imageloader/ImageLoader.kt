package com.didi.sdk.tools.imageloader

import android.graphics.drawable.Drawable

/**
 * The image loader's contracts.
 */
class ImageLoader {
    /** Told how a load ended; returning true means the callee has handled the result itself. */
    interface DisplayCallback {
        fun onLoadFail(): Boolean
        fun onLoadSucceed(drawable: Drawable?): Boolean
    }
}
