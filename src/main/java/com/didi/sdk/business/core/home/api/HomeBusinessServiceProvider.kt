package com.didi.sdk.business.core.home.api

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.api.model.SFCInfo

/**
 * The home module's service, found through the service loader: the home page and what other
 * modules ask of it.
 */
interface HomeBusinessServiceProvider {
    fun getHHHomeFragment(): Fragment
    fun changeKCHomePage()
    fun requestHomeData()
    fun setSFCInfoData(info: SFCInfo?)
    /**
     * Observers get each value passed to setSFCInfoData, null included.
     */
    fun getSFCInfoLiveData(): LiveData<SFCInfo?>
    /**
     * Unregister with the same instance that was registered.
     */
    fun registerHomeContainerListener(listener: IHomeContainerListener)
    fun unregisterHomeContainerListener(listener: IHomeContainerListener)
    fun requestListenOrderGuide()
    /**
     * info and callback are both nullable.
     */
    fun addOrderBoomNotice(info: CalendarNoticeInfo?, callback: OnAddNoticeCallback?)
    fun startOrderBoomActivity(context: Context?)
    fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?)
    fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?)

    /** The outcome of adding an order-boom notice. */
    interface OnAddNoticeCallback {
        // msg may be null.
        fun onResult(success: Boolean, msg: String?)
    }
}
