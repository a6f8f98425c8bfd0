package com.didi.sdk.business.core.safety.net

import com.didi.sdk.business.api.UserInfoProvider2
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the safety collection services on the driver API's base URL, read again for each request
 * (the host setting may change while a service is held).
 */
class RetrofitWrapperNode private constructor() {

    companion object {
        private val INSTANCE = RetrofitWrapperNode()

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    fun <T> createRabit(service: Class<T>): T = Retrofit.Builder()
            .baseUrl(UserInfoProvider2.getInstance().baseUrl)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val base = HttpUrl.get(UserInfoProvider2.getInstance().baseUrl)
                val url = chain.request().url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
}
