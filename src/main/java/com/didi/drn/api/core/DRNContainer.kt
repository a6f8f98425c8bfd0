/*
 * Combines the messenger and RN container contracts into one interface for a DRN container.
 * Implementers must supply the business delegate, an integer container state, the attached
 * ReactHost and argument fetching. The remaining methods have default bodies that only log through
 * BusinessLogger and return null, an empty map, UNKNOWN or false. The companion holds event and
 * key names plus the two container state codes.
 */
package com.didi.drn.api.core

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.didi.drn.api.DRNMessenger
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.sdk.business.api.BusinessLogger
import com.facebook.drn.api.RNContainer
import com.facebook.react.ReactHost
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.interfaces.fabric.ReactSurface
import org.json.JSONException
import org.json.JSONObject

interface DRNContainer : DRNMessenger, RNContainer {

    fun getDelegate(): DRNBusinessDelegate?
    fun setDelegate(delegate: DRNBusinessDelegate)
    /**
     * The companion defines 1 for the normal state and -1 for the error state.
     */
    fun getContainerState(): Int
    fun setContainerState(state: Int)

    fun attachReactNative(reactHost: ReactHost)
    fun getReactHost(): ReactHost?

    @Throws(JSONException::class)
    fun fetchArguments(drnInstanceInfo: DRNInstanceInfo, args: JSONObject?)

    /**
     * By default no surface is created and null is returned, so callers must handle null unless an
     * implementer overrides this.
     */
    fun createSurface(
        context: Context, parent: ViewGroup, moduleName: String,
        initialProps: WritableNativeMap?, startTime: Long
    ): ReactSurface? {
        return null
    }

    /**
     * Bundle-props overload with the same null default as the WritableNativeMap version.
     */
    fun createSurface(
        context: Context, parent: ViewGroup, moduleName: String,
        initialProps: Bundle?, startTime: Long
    ): ReactSurface? {
        return null
    }

    fun getCurrentContext(): Context? {
        return null
    }

    /**
     * 渲染成功回调
     */
    fun onRenderSuccess() {
        BusinessLogger.getInstance().log("onRenderSuccess default impl...")
    }

    /**
     * DRN容器性能数据回调
     */
    fun onPerformanceItem(item: String, time: Long): Map<String, Long> {
        BusinessLogger.getInstance().log("onPerformanceItem default impl...,with: item = $item, time = $time")
        // Each default call returns a new, empty LinkedHashMap.
        return LinkedHashMap()
    }

    /**
     * DRN容器当前调用的JS引擎状态更新
     */
    fun onEngineState(state: DRNInstanceState) {
        BusinessLogger.getInstance().log("onEngineState default impl...")
    }

    fun getCurEngineState(): DRNInstanceState {
        BusinessLogger.getInstance().log("getCurEngineState default impl...")
        // The default reports UNKNOWN whatever onEngineState last received, because no state is
        // stored.
        return DRNInstanceState.UNKNOWN
    }

    /**
     * 获取RN容器reload状态
     *
     * @return RN容器reload状态
     */
    fun getReloadState(): Boolean {
        BusinessLogger.getInstance().log("getReloadState default impl...")
        // The default always reports false, meaning not reloading.
        return false
    }

    companion object {
        const val RN_CONTAINER_APPEAR: String = "RN_CONTAINER_APPEAR"
        const val RN_CONTAINER_DISAPPEAR: String = "RN_CONTAINER_DISAPPEAR"
        const val APP_ACTIVE: String = "APP_ACTIVE"
        const val APP_BACKGROUND: String = "APP_BACKGROUND"

        const val DRN_INSTANCE_CONFIG: String = "DRN_INSTANCE_CONFIG"
        const val DRN_CONTAINER_DELEGATE: String = "DRN_CONTAINER_DELEGATE"

        const val RN_CONTAINER_STATE_NORMAL: Int = 1
        const val RN_CONTAINER_STATE_ERROR: Int = -1

        const val DRN_CALL_JS_EVENT: String = "DRN_CALL_JS_EVENT"
    }
}
