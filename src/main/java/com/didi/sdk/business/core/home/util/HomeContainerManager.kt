/*
 * Collects home container listeners and relays title bar height changes to them, and exposes
 * LiveData for the home unavailable page and the car-pool agreement info. The object is itself a
 * listener: a call to onTitleBarHeightChanged stores the height and forwards it to every
 * registered listener. A listener registered later gets the stored height at once, but only if it
 * is positive. refreshHome only dispatches the request-home-data state.
 */
package com.didi.sdk.business.core.home.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.core.home.HomeStateDispatcher
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.HomeEmptyInfo
import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didichuxing.foundation.spi.ServiceLoader
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object HomeContainerManager : IHomeContainerListener {
    
    // 使用线程安全的集合来存储监听器
    private val listeners = Collections.newSetFromMap(ConcurrentHashMap<IHomeContainerListener, Boolean>())

    // 最新的标题栏高度
    private var titleBarHeight: Int = 0

    /**
     * 注册监听器
     */
    fun registerHomeContainerListener(listener: IHomeContainerListener) {
        listeners.add(listener);

        // 通知监听器最新的标题栏高度
        if (titleBarHeight > 0) {
            // The stored height starts at 0, so nothing is replayed before the first positive
            // height is reported.
            listener.onTitleBarHeightChanged(titleBarHeight)
        }
    }

    /**
     * 注销监听器
     */
    fun unregisterHomeContainerListener(listener: IHomeContainerListener) {
        listeners.remove(listener);
    }

    override fun onTitleBarHeightChanged(height: Int) {
        this.titleBarHeight = height
        // 遍历所有监听器
        val listenerListCopy = ArrayList(listeners)
        // The loop runs over a snapshot, so a listener can register or unregister during its
        // callback without changing this pass.
        for (listener in listenerListCopy) {
            listener.onTitleBarHeightChanged(height)
        }
    }


    /** What the home container's unavailable page shows. */
    val emptyInfoLiveData = MutableLiveData<HomeEmptyInfo?>()

    /** The car-pool info that the home service holds, with the agreement to sign. */
    fun signAgreementInfoLiveData(): LiveData<SFCInfo?> =
        ServiceLoader.load(HomeBusinessServiceProvider::class.java).get().getSFCInfoLiveData()

    fun refreshHome() {
        HomeStateDispatcher.dispatch(HomeStateDispatcher.STATE_REQUEST_HOME_DATA)
    }
}
