/*
 * Entry point that stores the app context and SDK parameters, registers a process lifecycle
 * observer and runs background setup, then hands each bundle request to a new GetBundleProcessor.
 * Call init first, because the lateinit fields throw if read before it sets them.
 */
package com.draberio.bundle.manager

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.didi.drn.download.pkg.BundlePathProvider
import com.draberio.bundle.manager.core.GetBundleProcessor
import com.draberio.bundle.manager.core.BundleEvents
import com.draberio.bundle.manager.core.BundleInitializer
import com.draberio.bundle.manager.core.BundleSync
import com.draberio.bundle.manager.lifecycle.BundleLifecycleObserver
import com.draberio.bundle.manager.model.DRNBundleResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * DRN 包管理 SDK 入口类
 */
object DRNBundleManager {
    /**
     * Set only by init, so reading this earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var context: Context
    internal lateinit var commonParams: IBundleSDKParams

    fun init(
        context: Context,
        bundleSDKParams: IBundleSDKParams
    ) {
        this.context = context
        this.commonParams = bundleSDKParams
        ProcessLifecycleOwner.get().lifecycle.addObserver(BundleLifecycleObserver())
        // 后台完成初始化，之后等待空闲
        GlobalScope.launch {
            BundleEvents.init()
            // These three steps run in order inside one coroutine, and init returns before any of
            // them finishes.
            BundleInitializer().init()
            BundleSync.waitForIdle()
        }
    }

    /**
     * 单包加载第一步：获取业务包
     * @param bundleName 业务包名称
     * @param callback 结果回调
     */
    fun getBundle(
        bundleName: String,
        callback: (DRNBundleResult) -> Unit
    ) {
        // Each call builds a new GetBundleProcessor, so no instance state carries over between requests.
        GetBundleProcessor().getBundle(bundleName, callback)
    }

    /**
     * Uses the context passed here, not the one stored by init.
     */
    fun getBundlesPath(context: Context): String? {
       return BundlePathProvider.getBundlePath(context)
    }

    /**
     * 基础包加载第一步
     * 获取基础包
     * @param callback 结果回调
     */
    fun getBaseBundle(callback: (DRNBundleResult) -> Unit) {
        // Like getBundle, this builds a fresh processor for every call.
        GetBundleProcessor().getDRNBaseBundle(callback)
    }
}
