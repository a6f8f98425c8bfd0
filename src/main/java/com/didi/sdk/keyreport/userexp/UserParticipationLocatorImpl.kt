/*
 * Builds the user-participation repository from an RpcServiceEventVote client that
 * RpcServiceFactory creates for the host UserInfoProvider2 returns under map_poi_host.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context

import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.keyreport.RpcServiceFactory
import com.didi.sdk.keyreport.tools.RpcServiceEventVote
import com.didi.sdk.keyreport.userexp.hundredninetyfiveaxaehh.UserEXPRepository

class UserParticipationLocatorImpl : UserParticipationServiceLocator() {
    /**
     * Each call creates a new vote service and a new UserEXPRepository around it.
     */
    override fun getUserParticipationServiceLocator(context: Context): UserEXPRepository {
        val euExpService = RpcServiceFactory.getVoteRpcService(context,
            RpcServiceEventVote::class.java,UserInfoProvider2.getInstance().getHost("map_poi_host", "https://map-poi.example"))
        return UserEXPRepository(euExpService)
    }
}
