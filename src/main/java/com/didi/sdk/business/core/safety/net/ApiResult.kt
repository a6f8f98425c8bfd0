package com.didi.sdk.business.core.safety.net

/**
 * The safety back end's reply envelope.
 */
class ApiResult<T> {
    var errno: Int? = null
    var errmsg: String? = null
    var data: T? = null
}
