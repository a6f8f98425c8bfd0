package com.draberio.bundle.manager.repo

import com.didi.sdk.business.api.UserInfoProvider2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private const val BASE_URL = "https://config.example/"

    /**
     * Built once on first access and shared after that. Gson converts both request bodies and
     * responses, and a relative path needs the trailing slash on BASE_URL.
     */
    val bundleService: BundleApi by lazy {
        Retrofit.Builder()
            .baseUrl(UserInfoProvider2.getInstance().getHost("bundle_host", BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BundleApi::class.java)
    }
}
