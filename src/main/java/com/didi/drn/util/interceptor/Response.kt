package com.didi.drn.util.interceptor

/**
 * In exception chains, data true means the exception was handled.
 */
class Response<T>(val data: T)
