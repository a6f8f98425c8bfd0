package com.didi.drn.util.interceptor

/**
 * Open, so typed requests such as ExceptionHolder can extend it.
 */
open class Request<V>(val data: V)
