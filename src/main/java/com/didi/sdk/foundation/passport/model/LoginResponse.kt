package com.didi.sdk.foundation.passport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 票据登录的应答：会话 token 与司机 uid。
 */
class LoginResponse : BaseNetResponse() {
    /**
     * Null when the reply has no data field; either value inside may be null too.
     */
    var data: Data? = null

    class Data {
        var token: String? = null
        var uid: String? = null
    }
}
