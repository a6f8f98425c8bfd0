package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.UserInfoProvider2
import com.peltelin.driver.app.AppHolder

/**
 * 推送长连接使用的账户：应用 id、登录票据与随请求发送的账户头。
 */
internal object PushAccount {
    val appId: String
        get() = AppHolder.getApplication().packageName

    /**
     * Empty, not null, when no token is held, so headers always carries both keys with string
     * values.
     */
    val ticket: String
        get() = UserInfoProvider2.getInstance().token ?: ""

    val headers: Map<String, String>
        get() = mapOf("ticket" to ticket, "uid" to (UserInfoProvider2.getInstance().uid ?: ""))
}
