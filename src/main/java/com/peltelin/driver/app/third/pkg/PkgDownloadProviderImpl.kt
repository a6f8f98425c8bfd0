package com.peltelin.driver.app.third.pkg

import android.app.Application
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.business.api.UserInfoProvider2
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.didichuxing.pkg.download.config.PkgConstant
import com.didichuxing.pkg.download.config.PkgDownloadProvider
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger
import com.peltelin.driver.app.AppHolder
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * The offline-package downloader's settings from the app's own: the update host from the host
 * setting `pkg_host`, the driver's city and session, the app, its business log and OkHttp.
 */
@ServiceProvider(PkgDownloadProvider::class)
class PkgDownloadProviderImpl : PkgDownloadProvider {

    /**
     * There is one client per provider, so every download shares its connection pool.
     */
    private val client = OkHttpClient()

    override fun getUpdateHost(): String = UserInfoProvider2.getInstance().getHost("pkg_host", PkgConstant.UPDATE_HOST)

    override fun getCityId(): String = LocationProvider.getInstance().cityId ?: ""

    override fun getApplication(): Application = AppHolder.getApplication()

    override fun getHttpAdapter(): IHttpAdapter = object : IHttpAdapter {
        // The call runs on the caller's thread. A reply outside 2xx, or an IOException, gives
        // null. use closes the response in both cases.
        override fun get(url: String, headers: Map<String, String>): ByteArray? = try {
            client.newCall(Request.Builder().url(url).headers(Headers.of(headers)).build()).execute()
                .use { if (it.isSuccessful) it.body()?.bytes() else null }
        } catch (e: IOException) {
            getLogger().log("get $url failed: $e")
            null
        }
    }

    /**
     * Null: no poll interval is given.
     */
    override fun pollInterval(): Int? = null

    /**
     * Unlike the host lookup, the token comes from UserInfoProvider. It is empty when there is no
     * user info.
     */
    override fun getToken(): String = UserInfoProvider.getInstance().userInfo?.token ?: ""

    override fun getXenv(): String? = null

    override fun getLogger(): Logger = object : Logger {
        override fun log(msg: String) = BusinessLogger.getInstance().info(PkgConstant.LOG_NAME, msg)
    }
}
