package com.didi.nav.driving.glidewrapper.exception

/**
 * Why an image could not be loaded.
 */
class GlideWrapperException(message: String?, cause: Throwable? = null) : Exception(message, cause)
