package com.didi.sdk.foundation.passport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 证件状态：登录前是否需要填写证件号。
 */
class NCheckIdStatusResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        /**
         * Stays 0 when the reply omits the field, since Gson keeps the initializer value.
         */
        @com.google.gson.annotations.SerializedName("need_id_card")
        var needIdCard: Int = 0
    }
}
