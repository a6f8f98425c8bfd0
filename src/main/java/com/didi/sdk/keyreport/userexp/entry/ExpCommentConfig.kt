package com.didi.sdk.keyreport.userexp.entry

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 体验报告接口的应答。
 */
class ExpCommentConfig : BaseNetResponse() {
    var data: Map<String, Any?>? = null
}
