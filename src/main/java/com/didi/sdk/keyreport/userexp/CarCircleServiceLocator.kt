/*
 * Builds the car-circle repository by asking RpcServiceFactory for an RpcServiceCarCircle client,
 * with the host that UserInfoProvider2 gives for the lambda_host key and its default, then
 * wrapping that client.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context

import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.keyreport.RpcServiceFactory
import com.didi.sdk.keyreport.tools.RpcServiceCarCircle
import com.didi.sdk.keyreport.userexp.hundredninetyfiveaxaehh.UserExpCarCircleRepository

class CarCircleServiceLocator : UserExpCarCircleServiceLocator() {
    /**
     * Each call creates a new client and repository; nothing is cached in this class.
     */
    override fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository {
        val euExpService = RpcServiceFactory.getCarCircleRpcService(context,
                RpcServiceCarCircle::class.java,UserInfoProvider2.getInstance().getHost("lambda_host", "https://lambda.example/"))
        return UserExpCarCircleRepository(euExpService)
    }
}
