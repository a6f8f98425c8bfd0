/*
 * Implements the home business service interface, registered for lookup through the
 * ServiceProvider annotation. Almost every method hands its call to a home-module helper: the
 * fragment class, HomeStateDispatcher, HomeContainerManager, the default EventBus, the order-boom
 * notice helper and activity, or the DmcDiPushApi singleton. The only state kept here is the SFC
 * info LiveData, written by setSFCInfoData and read through getSFCInfoLiveData.
 */
package com.didi.sdk.business.core.home.impl

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.api.dipush.DmcDiPushApi
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.core.home.HHHomeFragment
import com.didi.sdk.business.core.home.HomeStateDispatcher
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.business.core.home.model.event.HomeEvent
import com.didi.sdk.business.core.home.orderboom.util.OrderBoomNoticeHelper
import com.didi.sdk.business.core.home.orderboom.view.OrderBoomActivity
import com.didi.sdk.business.core.home.util.HomeContainerManager
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import org.greenrobot.eventbus.EventBus

@ServiceProvider(HomeBusinessServiceProvider::class)
class HomeBusinessServiceProviderImpl : HomeBusinessServiceProvider {

    /**
     * Builds a new fragment on every call, so each caller gets its own instance.
     */
    override fun getHHHomeFragment(): Fragment {
        return HHHomeFragment()
    }

    /**
     * This and requestHomeData only send an integer code through HomeStateDispatcher; what each
     * code triggers is decided by the dispatcher.
     */
    override fun changeKCHomePage() {
        HomeStateDispatcher.dispatch(32)
    }

    override fun requestHomeData() {
        HomeStateDispatcher.dispatch(4)
    }

    /**
     * Holds the latest SFC info; it has no value until setSFCInfoData is first called.
     */
    private val _sfcInfoData = MutableLiveData<SFCInfo?>()

    override fun setSFCInfoData(info: SFCInfo?) {
        // LiveData setValue must run on the main thread; observers get the new value, including
        // null.
        _sfcInfoData.value = info
    }

    /**
     * The same object typed as read-only LiveData, so callers of the getter cannot write to it.
     */
    private val sfcInfoData: LiveData<SFCInfo?> = _sfcInfoData
    override fun getSFCInfoLiveData(): LiveData<SFCInfo?> {
        return sfcInfoData
    }

    override fun registerHomeContainerListener(listener: IHomeContainerListener) {
        HomeContainerManager.registerHomeContainerListener(listener)
    }

    override fun unregisterHomeContainerListener(listener: IHomeContainerListener) {
        HomeContainerManager.unregisterHomeContainerListener(listener)
    }

    override fun requestListenOrderGuide() {
        // 请求听单引导
        EventBus.getDefault().post(HomeEvent(2))
    }

    /**
     * Nullable info and callback are passed through unchecked; the helper decides what happens on
     * null.
     */
    override fun addOrderBoomNotice(
        info: CalendarNoticeInfo?,
        callback: HomeBusinessServiceProvider.OnAddNoticeCallback?
    ) {
        OrderBoomNoticeHelper.addNotice(info, callback)
    }

    override fun startOrderBoomActivity(context: Context?) {
        OrderBoomActivity.start(context)
    }

    override fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        DmcDiPushApi.getInstance().register(listener)
    }

    override fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        DmcDiPushApi.getInstance().unregister(listener)
    }
}
