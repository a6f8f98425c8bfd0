/*
 * Declares a generic interceptor contract: an interceptor gets a chain, reads its request and
 * calls proceed to obtain the response.
 */
package com.didi.drn.util.interceptor

import java.io.IOException

/**
 * 拦截器描述
 */
interface Interceptor<T, V> {
    /**
     * 链式调用的起点
     */
    fun intercept(chain: Chain<T, V>): Response<T>

    interface Chain<T, V> {
        /**
         * 请求体
         */
        fun request(): Request<V>

        /**
         * 代理的主体逻辑
         */
        @Throws(IOException::class)
        fun proceed(request: Request<V>): Response<T>
    }
}
