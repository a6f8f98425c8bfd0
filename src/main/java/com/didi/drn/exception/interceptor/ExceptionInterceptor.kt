/*
 * Fixes the generic Interceptor to Boolean responses over ExceptionRequest inputs.
 */
package com.didi.drn.exception.interceptor

import com.didi.drn.util.interceptor.Interceptor

interface ExceptionInterceptor : Interceptor<Boolean, ExceptionRequest>
