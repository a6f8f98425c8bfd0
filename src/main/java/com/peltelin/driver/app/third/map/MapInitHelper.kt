/*
 * Initializes the map SDK with the application, a fixed source type and a lambda that supplies
 * driver info. The SDK calls that lambda whenever it needs the info. Each call builds a new
 * SugDriverInfo from the user, location and app-info singletons plus fixed values. The fields
 * therefore reflect those singletons at call time, not at init.
 */
package com.peltelin.driver.app.third.map

import android.app.Application

import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.business.api.MapConfig
import com.didi.sdk.business.api.MapSdk
import com.didi.sdk.foundation.protobuf.SourceType

/**
 * 负责地图 SDK 初始化与 SugDriverInfo 组装。
 */
object MapInitHelper {

    private const val MAP_PRODUCT_ID = 598
    private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"

    @JvmStatic
    fun init(app: Application) {
        MapSdk.getInstance().init(
            MapConfig.builder()
                .app(app)
                .sourceType(SourceType.SourceTypeHonghu)
                .driverInfoProvider { buildMapRouterDriverInfo() }
                .build()
        )
    }

    @JvmStatic
    private fun buildMapRouterDriverInfo(): SugDriverInfo {
        val driverInfo = SugDriverInfo()
        // Token and uid come from UserInfoProvider2, while phone and businessId come from
        // UserInfoProvider.
        val usrInfo = UserInfoProvider2.getInstance()
        driverInfo.token = usrInfo.token
        driverInfo.driverId = usrInfo.uid
        driverInfo.driverPhoneNum = UserInfoProvider.getInstance().phone
        // The same token fills both token and ticket.
        driverInfo.ticket = usrInfo.token
        driverInfo.cityName = LocationProvider.getInstance().cityName
        driverInfo.bizType = UserInfoProvider.getInstance().businessId
        driverInfo.roadDestDist = 3000
        // The access key and product id are the fixed constants above, unlike accessKeyId, which
        // comes from AppInfo.
        driverInfo.accKey = MAP_ACCESS_KEY
        driverInfo.productId = MAP_PRODUCT_ID
        driverInfo.accessKeyId = AppInfo.getInstance().accessKeyId
        driverInfo.companyId = AppInfo.getInstance().companyId
        driverInfo.appMarketChannel = AppInfo.getInstance().channel
        driverInfo.caseId = "1"
        driverInfo.textCursorColor = AppInfo.getInstance().textCursorColor
        return driverInfo
    }
}
