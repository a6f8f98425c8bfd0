/*
 * Each call returns a new Handler bound to the main thread's Looper.
 */
package com.didi.sdk.walknavigationline

import android.os.Handler
import android.os.Looper

object MainHandlerFactory : () -> Handler {
    override fun invoke() = Handler(Looper.getMainLooper())
}
