/*
 * Asks the server for the "dDrunkReminder" data of one order without running on the caller's
 * thread. The companion's only method hands the work to AsyncTaskRunner, which builds a POST
 * request with the user token and the order id and passes it to NetRequestManager with the
 * caller's callback, which receives the DrunkWakeInfo result.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.AsyncTaskRunner

class DrunkWakeBiz {

    companion object {
        /**
         * 请求入口
         */
        fun requestDrunkWakeInfo(orderId: String, callback: NetRequestCallback<DrunkWakeInfo>) {
            // The caller's callback goes to the request manager unchanged, so nothing here decides
            // which thread it runs on.
            AsyncTaskRunner.execute {
                // The user token is sent as token and the order id as the only POST
                // parameter.
                NetRequestManager.getInstance().send(
                        NetRequest.Builder()
                                .token(UserInfoProvider2.getInstance().token)
                                .path("dDrunkReminder")
                                .method(NetRequestType.POST)
                                .addParam("order_id", orderId)
                                .build(),
                        callback)
            }
        }
    }
}
