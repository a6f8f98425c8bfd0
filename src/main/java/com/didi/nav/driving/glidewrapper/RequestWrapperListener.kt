/*
 * Callback contract for a request producing R, with one hook for failure and one for a ready
 * resource.
 */
package com.didi.nav.driving.glidewrapper

import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException

interface RequestWrapperListener<R> {
    fun onLoadFailed(e: GlideWrapperException?, model: Any?, isFirstResource: Boolean): Boolean

    fun onResourceReady(resource: R?, model: Any?, isFirstResource: Boolean): Boolean
}
