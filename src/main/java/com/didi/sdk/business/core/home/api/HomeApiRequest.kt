/*
 * Builds the driver home screen's network requests and sends each one through the shared
 * NetRequestManager. Each method assembles a NetRequest from a path, an optional host and
 * parameters read at call time from the location, user-info, passport and server-time singletons.
 * Most methods return whatever send returns and leave parsing to the caller's typed callback.
 * dIndexPopup instead wraps the callback to unwrap a banner list. The object holds no fields, so
 * calls share no state and may run in any order.
 */
package com.didi.sdk.business.core.home.api

import android.text.TextUtils
import com.peltelin.driver.app.AppHolder
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.ServerTimeManager
import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowHelper
import com.didi.sdk.business.core.home.model.HomeAdResponse
import com.didi.sdk.business.core.home.model.HomeBannerResponse
import com.didi.sdk.business.core.home.model.HomeBoomRangeResponse
import com.didi.sdk.business.core.home.model.HomeCardInfo
import com.didi.sdk.business.core.home.model.HomeDIndexResponse
import com.didi.sdk.business.core.home.model.HomeDInfoResponse
import com.didi.sdk.business.core.home.model.HomeDispatchGetRunningResponse
import com.didi.sdk.business.core.home.model.HomeListenAssistant
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.model.HomeWaitSubsidy
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.passport.Passport
import com.didi.sdk.tools.utils.NetworkUtils
import com.didi.sdk.tools.utils.ScreenUtil
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmStatic

/**
 * Every call reads location and user values fresh from the providers, so a request carries the
 * position at the moment it is built, not a cached one.
 */
object HomeApiRequest {
    // 获取首页菜单
    fun doGetIndexMenu(
        callback: NetRequestCallback<HomeDIndexResponse>?,
        autoAddCommonParams: Boolean = true,
        params: Map<String, Any?>? = null
    ): Any? {
        // city_id is added after the caller's params.
        var request = NetRequest.Builder()
            .path("dIndex/index")
            .params(params)
            .addParam("city_id", LocationProvider.getInstance().cityId)
            .needCommonParams(autoAddCommonParams)
            .threadType(ThreadType.WORKER)
            .build()
        // needCommonParams follows autoAddCommonParams, which defaults to true, and the value send
        // returns goes back to the caller unchanged.
        return NetRequestManager.getInstance().send(request, callback)
    }

    /**
     * 首页活动信息
     */
    fun doGetHomeRewardInfo(callback: NetRequestCallback<HomeRewardInfo>?): Any? {
        // send_time is server time in whole seconds multiplied by 1000, so it is in milliseconds
        // at second precision; for example, 1234 seconds is sent as 1234000.
        var build = NetRequest.Builder()
            .path("dGetIndexActs/index")
            .threadType(ThreadType.WORKER)
            .addParam("send_time", ServerTimeManager.getInstance().timeSource.currentTimeSeconds() * 1000)
            .addParam("resource_name", "d_swan_banner")
            .addParam("lat", LocationProvider.getInstance().lat)
            .addParam("lng", LocationProvider.getInstance().lng)
            .addParam("city_id", LocationProvider.getInstance().cityId)
            .build()
        return NetRequestManager.getInstance().send(build, callback)
    }

    /**
     * 获取首页司机数据
     * */
    fun getDriverData(callback: NetRequestCallback<HomeDInfoResponse>?): Any? {
        // Unlike most methods here, this request sets neither host nor threadType, so both fall
        // back to the Builder's defaults; methods that call host() target UserInfoProvider2's
        // baseUrl instead.
        val request = NetRequest.Builder()
            .path("dInfo/index")
            .addParam("lat", LocationProvider.getInstance().lat)
            .addParam("lng", LocationProvider.getInstance().lng)
            .addParam("city_id", LocationProvider.getInstance().cityId)
            .build()
        return NetRequestManager.getInstance().send(request, callback)
    }


    /**
     * 接单引导
     */
    fun getOrderGuideInfo(
        dataTag: String?,
        callback: NetRequestCallback<HomeListenAssistant>?
    ): Any? {
        // This and getWaitSubsidyInfo hit the same dGetActivityInfo path with the same location
        // and data_tag. This one also adds message_notice_status, which is 1 when the assistant
        // window's messageNoticeOn is true and 0 otherwise, plus an optional dispatch_id. Each
        // response is parsed into a different callback type.
        val request = NetRequest.Builder()
            .host(UserInfoProvider2.getInstance().baseUrl)
            .path("dGetActivityInfo")
            .threadType(ThreadType.WORKER)
            .addParam("city_id", LocationProvider.getInstance().cityId)
            .addParam("lat", LocationProvider.getInstance().lat)
            .addParam("lng", LocationProvider.getInstance().lng)
            .addParam("data_tag", dataTag)
            .addParam("message_notice_status", if (AssistantWindowHelper.getInstance().messageNoticeOn) 1 else 0)
        // dispatch_id is sent only when Passport's dispatchId is neither null nor empty;
        // TextUtils.isEmpty already returns true for null. Here request is still a Builder, so
        // parameters can be added conditionally before build().
        if (Passport.getInstance().dispatchId != null && !TextUtils.isEmpty(Passport.getInstance().dispatchId)) {
            request.addParam("dispatch_id", Passport.getInstance().dispatchId)
        }
        return NetRequestManager.getInstance().send(request.build(), callback)
    }

    /**
     * 等单补
     */
    fun getWaitSubsidyInfo(
        dataTag: String?,
        callback: NetRequestCallback<HomeWaitSubsidy>?
    ): Any? {
        // The request is the same as getOrderGuideInfo's, but without message_notice_status or
        // dispatch_id.
        var builder = NetRequest.Builder()
            .host(UserInfoProvider2.getInstance().baseUrl)
            .path("dGetActivityInfo")
            .threadType(ThreadType.WORKER)
            .addParam("city_id", LocationProvider.getInstance().cityId)
            .addParam("lat", LocationProvider.getInstance().lat)
            .addParam("lng", LocationProvider.getInstance().lng)
            .addParam("data_tag", dataTag)
        return NetRequestManager.getInstance().send(builder.build(), callback)
    }

    /**
     * 更新司机功能的
     */
    fun requestUpdateDriverFeature(
        updateFeature: List<HomeListenAssistant.ButtonStatusInfo>?,
        callback: NetRequestCallback<BaseNetResponse>
    ): Any? {
        val messageNoticeStatus = kotlin.runCatching {
            updateFeature?.get(0)?.status
        }
        // POST_JSON sends update_features as one Gson-serialized string of the whole list: an
        // empty list becomes "[]" and a null list becomes "null".
        var builder = NetRequest.Builder()
            .host(UserInfoProvider2.getInstance().baseUrl)
            .path("dUpdateDriverFeature/index")
            .method(NetRequestType.POST_JSON)
            .threadType(ThreadType.WORKER)
            .addParam("city_id", LocationProvider.getInstance().cityId)
            .addParam("update_features", Gson().toJson(updateFeature))
            .addParam("lat", LocationProvider.getInstance().lat)
            .addParam("lng", LocationProvider.getInstance().lng)
        return NetRequestManager.getInstance().send(builder.build(), callback)
    }

    /**
     * 获取首页卡片
     */
    fun getHomeCard(
        callback: NetRequestCallback<HomeCardInfo>
    ): Any? {
        // The home card request carries only location: lat, lng and city_id.
        return NetRequestManager.getInstance().send(
            NetRequest.Builder()
                .host(UserInfoProvider2.getInstance().baseUrl)
                .path("dGetHomeCard")
                .threadType(ThreadType.WORKER)
                .addParam("lat", LocationProvider.getInstance().lat)
                .addParam("lng", LocationProvider.getInstance().lng)
                .addParam("city_id", LocationProvider.getInstance().cityId).build(), callback
        )
    }

    /**
     * 通知服务端通用回调数据
     * @param bizScene 业务场景
     */
    fun generalCallbackData(
        bizScene: Int,
        callback: NetRequestCallback<BaseNetResponse>
    ): Any? {
        // Only biz_scene is sent, with no location fields; the callback receives just the base
        // response.
        return NetRequestManager.getInstance().send(
            NetRequest.Builder()
                .host(UserInfoProvider2.getInstance().baseUrl)
                .path("dGeneralCallbackData")
                .addParam("biz_scene", bizScene)
                .threadType(ThreadType.WORKER).build(), callback
        )
    }

    /**
     * 获取司机进行中的行程ID
     */
    fun requestGetRunningDispatchID(callback: NetRequestCallback<HomeDispatchGetRunningResponse>?): Any? {
        // Only city_id is sent, and the response is parsed as HomeDispatchGetRunningResponse.
        return NetRequestManager.getInstance().send(
            NetRequest.Builder()
                .host(UserInfoProvider2.getInstance().baseUrl)
                .path("dGetRunningDispatchs")
                .addParam("city_id", LocationProvider.getInstance().cityId)
                .threadType(ThreadType.WORKER).build(), callback
        )
    }

    /**
     * 获取司机收单距离列表
     */
    fun requestGetBoomRangeList(callback: NetRequestCallback<HomeBoomRangeResponse>?): Any? {
        // This uses the same shape as requestGetRunningDispatchID; only the path and the response
        // type differ.
        return NetRequestManager.getInstance().send(
            NetRequest.Builder()
                .host(UserInfoProvider2.getInstance().baseUrl)
                .path("dGetBoomRangeList")
                .addParam("city_id", LocationProvider.getInstance().cityId)
                .threadType(ThreadType.WORKER).build(), callback
        )
    }

    /**
     * 首页资源位弹窗
     */
    fun dIndexPopup(
        isLaunch: Boolean,
        callback: NetRequestCallback<ArrayList<HomeBannerResponse.Data>?>,
    ) {
        // This POSTs to the Builder's default host with user, device, network, screen-size and
        // location fields. is_launch is 1 when isLaunch is true and 0 otherwise. Unlike the other
        // request methods, this one returns nothing.
        val build = NetRequest.Builder()
            .path("dIndexPopup/index")
            .threadType(ThreadType.WORKER)
            .method(NetRequestType.POST)
            .addParam("resource_name", "d_swan_popup")
            .addParam("business_id", UserInfoProvider.getInstance().businessId)
            .addParam("coop_mode", UserInfoProvider.getInstance().coopMode)
            .addParam("phone", UserInfoProvider.getInstance().phone)
            .addParam("ip", NetworkUtils.getIp(AppHolder.getApplication()))
            .addParam("width", ScreenUtil.getWindowWidth())
            .addParam("height", ScreenUtil.getWindowHeight())
            .addParam("networkType", NetworkUtils.getNetworkType(AppHolder.getApplication()))
            .addParam("send_time", ServerTimeManager.getInstance().timeSource.currentTimeSeconds() * 1000)
            .addParam("car_type", UserInfoProvider.getInstance().carType)
            .addParam("city_id", LocationProvider.getInstance().cityId)
            .addParam("is_launch", if (isLaunch) 1 else 0)
            .addParam("lat", LocationProvider.getInstance().lat)
            .addParam("lng", LocationProvider.getInstance().lng)
            .build()
        // The wire response is parsed as HomeAdResponse and then translated for the caller, whose
        // callback expects only the banner list.
        NetRequestManager.getInstance().send(build, object : NetRequestCallback<HomeAdResponse?> {
            override fun onReceiveResponse(id: String?, result: HomeAdResponse?) {
                // Only an errno of 0 counts as success; a non-zero errno sends the whole result to
                // the caller's onReceiveError.
                if (null != result && 0 == result.errno) {
                    // A successful response with no data or no homeBanner still reaches
                    // onReceiveResponse, carrying null rather than an error.
                    val data = result.data?.homeBanner
                    callback.onReceiveResponse(id, data as ArrayList<HomeBannerResponse.Data>?)
                }
                else callback.onReceiveError(id, result)
            }

            // Errors raised by NetRequestManager are forwarded as they are, with the same request
            // id.
            override fun onReceiveError(id: String?, response: BaseNetResponse) {
                callback.onReceiveError(id, response)
            }
        })
    }

    /**
     * 上报onboarding数据, 在IO线程中发送
     */
    suspend fun setOnboarding(
        params: Map<String, Any?>? = null,
        callback: NetRequestCallback<BaseNetResponse>
    ) {
        withContext(Dispatchers.IO) {
            // setOnboarding, setOnboardingForJava and setOnboardingNoSuspend all send the same
            // dOnboarding request with the caller's params and no threadType. They differ only in
            // the thread that builds the request and calls send; here that work runs on
            // Dispatchers.IO while the caller suspends.
            val request = NetRequest.Builder()
                .path("dOnboarding")
                .host(UserInfoProvider2.getInstance().baseUrl)
                .params(params)
                .build()

            NetRequestManager.getInstance().send(request, callback)
        }
    }

    /**
     * setOnboarding的非挂起版本, 在IO协程中执行
     */
    @JvmStatic
    fun setOnboardingForJava(
        params: Map<String, Any?>? = null,
        callback: NetRequestCallback<BaseNetResponse>
    ) {
        // A new CoroutineScope is created on each call and bound to no lifecycle, so the method
        // returns at once and nothing cancels the launched job. @JvmStatic exposes the method as a
        // static to Java, but Kotlin default arguments are not visible there, so Java callers pass
        // both parameters.
        CoroutineScope(Dispatchers.IO).launch {
            setOnboarding(params, callback)
        }
    }

    // 直接发送onboarding请求, 不切换协程
    fun setOnboardingNoSuspend(
        params: Map<String, Any?>? = null,
        callback: NetRequestCallback<BaseNetResponse>? = null
    ) {
        // This variant builds the request and calls send on the caller's thread. Its callback may
        // be null, unlike the other two variants.
        val request = NetRequest.Builder()
            .host(UserInfoProvider2.getInstance().baseUrl)
            .path("dOnboarding")
            .params(params)
            .build()

        NetRequestManager.getInstance().send(request, callback)
    }
}
