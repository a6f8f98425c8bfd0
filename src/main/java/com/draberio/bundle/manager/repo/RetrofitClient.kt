/*
 * Lazily builds one shared BundleApi whose interceptor rewrites each request's scheme, host and
 * port from the bundle_host setting, falling back to BASE_URL.
 */
package com.draberio.bundle.manager.repo

import com.didi.sdk.business.api.UserInfoProvider2
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private const val BASE_URL = "https://config.example/"

    val bundleService: BundleApi by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                // The host is read on each request from the bundle_host setting, so a later setting applies.
                val host = HttpUrl.get(UserInfoProvider2.getInstance().getHost("bundle_host", BASE_URL))
                val url = chain.request().url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BundleApi::class.java)
    }
}
