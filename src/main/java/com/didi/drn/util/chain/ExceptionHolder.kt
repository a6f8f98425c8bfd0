package com.didi.drn.util.chain

import com.didi.drn.exception.interceptor.ExceptionRequest
import com.didi.drn.util.interceptor.Request

/**
 * Wraps an ExceptionRequest as the request that an exception chain carries.
 */
class ExceptionHolder(request: ExceptionRequest) : Request<ExceptionRequest>(request)
