package com.didi.sdk.foundation.passport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 切换子公司的应答：新的登录票据。
 */
class ChildCompanyResponse : BaseNetResponse() {
    /**
     * Null when the reply has no data field; check errno before reading it.
     */
    var data: Data? = null

    class Data {
        var ticket: String? = null
    }
}
