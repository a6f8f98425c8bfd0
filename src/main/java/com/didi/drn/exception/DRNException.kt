package com.didi.drn.exception

/** Base of the DRN error types that the exception interceptors tell apart. */
open class DRNException(msg: String) : RuntimeException(msg)
