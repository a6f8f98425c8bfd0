/*
 * Declares the service-provider interface a host app implements to give the download code its
 * environment, network adapter and settings.
 */
package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

@ServiceProviderInterface
interface PkgDownloadProvider {

    fun getUpdateHost(): String

    fun getCityId(): String

    fun getApplication(): Application

    fun getHttpAdapter(): IHttpAdapter

    fun pollInterval(): Int?

    fun getToken(): String

    /**
     * TrackReporter sends a null result as an empty o_xenv value.
     */
    fun getXenv(): String?

    fun getLogger(): Logger?

}
