package com.didi.sdk.business.core.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.RouterManager
import com.didi.sdk.business.core.home.api.HomeApiRequest
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_PLATFORM_RULES
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_REWARD_LIST_HEADER
import com.didi.sdk.business.core.home.component.widgets.banner.HomeCenterDialogManager
import com.didi.sdk.business.core.home.component.widgets.dialog.HomeTopPushMsgView
import com.didi.sdk.business.core.home.component.widgets.header.HomeHeaderView
import com.didi.sdk.business.core.home.model.HomeBannerResponse
import com.didi.sdk.business.core.home.model.HomeDIndexResponse
import com.didi.sdk.business.core.home.util.BannerOmegaControlApollo
import com.didi.sdk.business.core.home.util.FastJsonComparator
import com.didi.sdk.business.core.home.util.HomeAdTrackHelper
import com.didi.sdk.business.core.home.util.HomeMarketPopupUtil
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.web.HHWebFragment
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCHomeFragment
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.AsyncTaskRunner
import com.google.gson.Gson

/**
 * The home page: the header and the list, filled from the home index and the home activities, and
 * the top push-message banner; a web tab when the index names one, and the resource popup; its
 * car-pool entry opens the car-pool page over it.
 */
class HHHomeFragment : Fragment() {

    private lateinit var headerView: HomeHeaderView
    private lateinit var topPushMsgView: HomeTopPushMsgView
    private val adapter = HHHomeListAdapter()
    private var indexData: HomeDIndexResponse.Data? = null
    /**
     * Volatile because the network callbacks read and write it directly, outside onMain.
     */
    @Volatile
    private var indexJson: String? = null
    private var rewardHead: HomeRewardInfo.Data.Head? = null

    /**
     * Kept in a field so the same lambda instance can be removed in onDestroyView. State 4 reloads
     * both the index and the reward info; other states are ignored here.
     */
    private val stateListener: (Int) -> Unit = { state ->
        if (state == HomeStateDispatcher.STATE_REQUEST_HOME_DATA) AsyncTaskRunner.post { requestHomeData() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.hh_home_fragment, container, false)
        headerView = root.findViewById(R.id.hh_home_header)
        topPushMsgView = root.findViewById(R.id.hh_home_top_push_msg)
        val list: RecyclerView = root.findViewById(R.id.hh_home_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        root.findViewById<View>(R.id.hh_home_sfc_entry).setOnClickListener {
            // Hides the home page rather than replacing it, so back pops the car-pool page and
            // home returns with its state intact.
            parentFragmentManager.beginTransaction().hide(this).add(id, SFCHomeFragment()).addToBackStack(null).commit()
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The banner shows center-dialog messages only while it is attached here.
        HomeCenterDialogManager.attach(topPushMsgView)
        HomeStateDispatcher.addListener(stateListener)
        requestHomeData()
        // Counts as a launch only on first creation, not on a restore after recreation.
        requestPopup(savedInstanceState == null)
    }

    override fun onDestroyView() {
        HomeStateDispatcher.removeListener(stateListener)
        // detach clears the banner only if it is still this one, so a newer home page keeps its
        // own.
        HomeCenterDialogManager.detach(topPushMsgView)
        super.onDestroyView()
    }

    private fun requestHomeData() {
        HomeApiRequest.doGetIndexMenu(object : NetRequestCallback<HomeDIndexResponse> {
            override fun onReceiveResponse(id: String?, result: HomeDIndexResponse?) {
                // A null result is handled as an error too, since null?.errno is not 0.
                if (result?.errno != 0) return onError(result)
                // An index that differs only in its quick links' tracking data leaves the page as it is.
                val json = Gson().toJson(result.data)
                // indexJson only moves on when the data changed, so each comparison is against the
                // last shown index.
                if (FastJsonComparator.compareByModel(indexJson, json)) return
                indexJson = json
                // indexData is set in the same post as refresh, so the views read it together with
                // the refresh.
                onMain { indexData = result.data; refresh() }
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) = onError(response)
        })
        // Requested alongside the index. Each response rebuilds the whole list, so they may arrive
        // in either order.
        HomeApiRequest.doGetHomeRewardInfo(object : NetRequestCallback<HomeRewardInfo> {
            override fun onReceiveResponse(id: String?, result: HomeRewardInfo?) {
                if (result?.errno == 0) onMain { rewardHead = result.data?.head; refresh() } else onError(result)
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) = onError(response)
        })
    }

    private fun requestPopup(isLaunch: Boolean) {
        HomeApiRequest.dIndexPopup(isLaunch, object : NetRequestCallback<ArrayList<HomeBannerResponse.Data>?> {
            override fun onReceiveResponse(id: String?, result: ArrayList<HomeBannerResponse.Data>?) {
                // Only the first banner shows; a null or empty list shows nothing.
                result?.firstOrNull()?.let { onMain { showPopup(it) } }
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) = onError(response)
        })
    }

    /** The home resource popup: its title, where it comes from, and a button to its page; its tracking pings when allowed. */
    private fun showPopup(banner: HomeBannerResponse.Data) {
        // The fragment may be detached by the time the response arrives; then no popup shows.
        val activity = activity ?: return
        AlertDialog.Builder(activity)
            .setTitle(banner.title)
            .setMessage(HomeMarketPopupUtil.getSourceTxt(banner.sourceText))
            .setPositiveButton(R.string.hh_home_popup_open) { _, _ -> RouterManager.getInstance().open(activity, banner.url) }
            .show()
        // Tracks are sent only when the switch allows, right after the popup shows.
        if (BannerOmegaControlApollo.getBannerOmegaControl()) HomeAdTrackHelper.doSendReq(banner.tracks)
    }

    private fun refresh() {
        // Responses can arrive after the view is gone, when the header and list would be stale.
        if (view == null) return
        headerView.refresh(indexData)
        val items = ArrayList<HHHomeListAdapter.Item>()
        // The reward header comes first, then the platform rules; a missing part leaves its row
        // out.
        rewardHead?.let { items.add(HHHomeListAdapter.Item(TYPE_REWARD_LIST_HEADER, it)) }
        indexData?.servInfo?.let { items.add(HHHomeListAdapter.Item(TYPE_PLATFORM_RULES, it)) }
        adapter.setItems(items)
        val webTab = indexData?.webTab?.url
        // The web tab is added once. A later index with another URL keeps the first tab.
        if (!webTab.isNullOrEmpty() && childFragmentManager.findFragmentById(R.id.hh_home_web_tab) == null) {
            requireView().findViewById<View>(R.id.hh_home_web_tab).visibility = View.VISIBLE
            childFragmentManager.beginTransaction()
                .add(R.id.hh_home_web_tab, HHWebFragment.newInstance(webTab, indexData?.webTab?.fullScreen ?: false))
                .commitAllowingStateLoss()
        }
    }

    private fun onMain(action: () -> Unit) = AsyncTaskRunner.post { action() }

    /**
     * Errors are only logged; the page keeps its last data.
     */
    private fun onError(response: BaseNetResponse?) {
        BusinessLogger.getInstance().warn(TAG, "home data: ${response?.errno} ${response?.errmsg}")
    }

    companion object {
        private const val TAG = "HHHomeFragment"
    }
}
