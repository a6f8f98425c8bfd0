package com.didi.sdk.business.core.sfc.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.home.HomeStateDispatcher
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.business.core.home.util.HomeContainerManager
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.api.SfcIndexFetcher
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.TabItem
import com.didi.sdk.business.core.sfc.home.util.push.SFCTravelPushManager
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.didi.sdk.business.core.sfc.home.view.fragment.order.MatchOrderListFragment
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.AsyncTaskRunner
import com.didichuxing.foundation.spi.ServiceLoader

/**
 * The car-pool page that the home's entry opens: asks the car-pool index and shows the unavailable
 * page when car-pool is closed in the city, the agreement page until the driver signed, else the
 * passengers' orders. A home refresh asks again and a switch to the KC home page leaves it; while it
 * shows, a travel-cancel push reloads the orders.
 */
class SFCHomeFragment : Fragment(), SFCTravelPushManager.OnTravelPushListener {

    /**
     * Both states hand their work to AsyncTaskRunner.post instead of running it inside the
     * dispatcher's call.
     */
    private val stateListener: (Int) -> Unit = { state ->
        when (state) {
            HomeStateDispatcher.STATE_REQUEST_HOME_DATA -> AsyncTaskRunner.post { requestIndex() }
            HomeStateDispatcher.STATE_CHANGE_KC_HOME_PAGE -> AsyncTaskRunner.post { parentFragmentManager.popBackStack() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.fl_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These are added here and removed in onDestroyView, so they only act while this fragment
        // has a view.
        HomeStateDispatcher.addListener(stateListener)
        SFCTravelPushManager.registerListener(this)
        requestIndex()
    }

    override fun onDestroyView() {
        SFCTravelPushManager.unregisterListener(this)
        HomeStateDispatcher.removeListener(stateListener)
        super.onDestroyView()
    }

    /**
     * Reloads the list at position 0, the same first argument that show() passes to
     * MatchOrderListFragment.newInstance.
     */
    override fun onReceiveTravelCancel(model: TravelCancelModel) {
        MatchOrderListFragment.refreshOrderListByPosition(0)
    }

    private fun requestIndex() {
        SfcIndexFetcher(object : NetRequestCallback<SFCIndexResponse> {
            override fun onReceiveResponse(id: String?, result: SFCIndexResponse?) {
                // A reply without data, like an error, leaves the current page as it is.
                result?.data?.let { show(it) }
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            }
        }).fetch()
    }

    private fun show(data: SFCIndexResponse.Data) {
        // The reply can arrive after the view is gone, and then there is no container to replace
        // into.
        if (view == null) return
        // Order matters: emptyInfo wins over the signed flag. Only a signed driver in an open city
        // gets the order list.
        val page = when {
            // The empty info is published to HomeContainerManager together with the unavailable
            // page.
            data.emptyInfo != null -> SFCUnavailableFragment.newInstance().also { HomeContainerManager.emptyInfoLiveData.value = data.emptyInfo }
            !data.signed -> SfcUnsignedFragment.newInstance().also {
                ServiceLoader.load(HomeBusinessServiceProvider::class.java).get().setSFCInfoData(data.sfcInfo)
            }
            else -> MatchOrderListFragment.newInstance(0, 1, TabItem())
        }
        // commitAllowingStateLoss lets the replace run even after the state was saved. Such a
        // change is lost if that state is restored.
        childFragmentManager.beginTransaction().replace(R.id.fl_container, page).commitAllowingStateLoss()
    }
}
