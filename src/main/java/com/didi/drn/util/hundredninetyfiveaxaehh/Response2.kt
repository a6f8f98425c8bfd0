package com.didi.drn.util.hundredninetyfiveaxaehh

/**
 * The same type as Response under another name; no conversion takes place.
 */
typealias Response2<T> = com.didi.drn.util.interceptor.Response<T>
