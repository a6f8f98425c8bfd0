/*
 * Shows one tab's list of matched passenger orders, with filter controls, pull-to-refresh and
 * paging, all backed by SFCMatchOrderListViewModel. onCreateView registers with EventBus and sets
 * up the adapter binders and listeners. onViewCreated then hands the tab's filter models to the
 * view model, asks for data, and observes four LiveData streams that redraw the list, open pickers
 * and drive the refresh layout. Filter picks from the city activity, the popular dialog or the
 * county dialog store addresses on the view model, redraw the travel tip and reload. Other code
 * can reload one tab through refreshOrderListByPosition, and onDestroyView undoes every
 * registration made on view creation.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.api.SFCApiProvider
import com.didi.sdk.business.core.sfc.api.model.GrabOrderParams
import com.didi.sdk.business.core.sfc.api.service.SFCRequestCallback
import com.didi.sdk.business.core.sfc.databinding.HhSfcFragmentMatchOrderListBinding
import com.didi.sdk.business.core.sfc.home.interfaces.ContainerObserver
import com.didi.sdk.business.core.sfc.home.interfaces.ContextContainer
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.model.SelectItem
import com.didi.sdk.business.core.sfc.home.model.SortItem
import com.didi.sdk.business.core.sfc.home.model.TabItem
import com.didi.sdk.business.core.sfc.home.model.event.TopEvent
import com.didi.sdk.business.core.sfc.home.model.uimodel.UiModel
import com.didi.sdk.business.core.sfc.home.util.SFCHomeInfoManager
import com.didi.sdk.business.core.sfc.home.view.binder.EmptyViewBinder
import com.didi.sdk.business.core.sfc.home.view.binder.ErrorViewBinder
import com.didi.sdk.business.core.sfc.home.view.binder.PassengerCardBinder
import com.didi.sdk.business.core.sfc.home.viewmodel.SFCMatchOrderListViewModel
import com.didi.sdk.business.core.sfc.home.widget.SFCFilterLayout
import com.didi.sdk.business.core.sfc.home.widget.SFCPopularDialog
import com.didi.sdk.business.core.sfc.home.widget.SFCSimpleListDialog
import com.didi.sdk.business.core.sfc.selectcity.view.SelectCityActivity
import com.didi.sdk.business.core.sfc.util.ContainerInstance
import com.didi.sdk.business.view.button.SecurityGrabButton
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.foundation.tools.ResourceUtil
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ktx.fillTemplate
import com.sdk.poibase.model.RpcPoi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Acts as its own ContextContainer owner, forwarding observers and activity results to
 * containerInstance. It also listens to SFCHomeInfoManager so the travel tip follows changes to
 * the current from-address.
 */
class MatchOrderListFragment : Fragment(), ContextContainer<Fragment>, SFCHomeInfoManager.OnHomeTravelInfoChangedListener {

    /**
     * Inflated on first access, which happens in initView during onCreateView.
     */
    private val binding: HhSfcFragmentMatchOrderListBinding by lazy {
        HhSfcFragmentMatchOrderListBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to this fragment, so each tab keeps its own filter state and list.
     */
    private val viewModel: SFCMatchOrderListViewModel by viewModels()

    private val orderListAdapter: MultiTypeAdapter = MultiTypeAdapter()

    /**
     * Comes from the arguments written by newInstance, and is null when there are no arguments or
     * the stored value is not a TabItem.
     */
    private val tabItem: TabItem? by lazy {
        arguments?.getSerializable(ARGS_TAB_ITEM) as? TabItem
    }

    /**
     * Null only when arguments are absent; a missing key reads as 0.
     */
    private val tabCount: Int? by lazy {
        arguments?.getInt(ARGS_TAB_COUNT, 0)
    }

    /**
     * This tab's index. It is matched against refresh broadcasts and used in the list's unique
     * tag.
     */
    private val position: Int? by lazy {
        arguments?.getInt(ARGS_POSITION, 0)
    }

    /**
     * Reads viewLifecycleOwner on first use, so it must first be touched while the fragment has a
     * view (onActivityResult or addObserver).
     */
    private val containerInstance: ContainerInstance by lazy {
        ContainerInstance(viewLifecycleOwner)
    }

    private var businessAreaCallback: SFCFilterLayout.DisplayCallback? = null // 业务区回调
    /**
     * Held from a "county_select" request until a county is picked in showCountyPicker.
     */
    private var countyCallback: SFCFilterLayout.DisplayCallback? = null
    /**
     * Holds the callback from a "popular_select" request, which showPopularPicker uses to show the
     * picked name.
     */
    private var citySelectCallback: SFCFilterLayout.DisplayCallback? = null
    /**
     * The last picked county, passed to the county dialog as preselected; cleared when a different
     * city is chosen.
     */
    private var selectDestCountyPickItem: SFCSimpleListDialog.PickItem? = null
    /**
     * Set from TopEvent and read by updateRefreshBtnVisible.
     */
    private var isPlaceTop = false

    /**
     * Receives every refresh broadcast, but reloads only the tab whose position matches the extra.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val position = intent?.getIntExtra("param_sfc_match_order_list_position", -1) ?: -1
            // A missing extra reads as -1 and is ignored. A null position never equals an Int, so
            // such a tab also ignores it. For example, a broadcast for position 2 reloads only the
            // tab built with position 2.
            if (position < 0 || position != this@MatchOrderListFragment.position) {
                return
            }
            viewModel.refreshData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Paired with the unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBus.getDefault().register(this)
        initView()
        initListener()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after the view exists, so the LiveData observers in initData can bind to
        // viewLifecycleOwner.
        initData()
    }

    /**
     * Picks the filter bar background from the tab's place. For tabCount 3, position 0 gets the
     * left shape, 2 gets the right shape and 1 the middle one; a single tab always gets the middle
     * one.
     */
    override fun onResume() {
        super.onResume()
        val tabCount = tabCount
        // With a null tabCount, (tabCount ?: 0) - 1 is -1, so only position 0 can take a
        // non-middle background.
        if (tabCount == 1 || (position == 0 || position == (tabCount ?: 0) - 1)) {
            when {
                tabCount == 1 -> {
                    binding.filterContainer.background = ResourceUtil.getDrawable(R.drawable.hh_sfc_bg_filter_layout_mid)
                }
                position == 0 -> {
                    binding.filterContainer.background = ResourceUtil.getDrawable(R.drawable.hh_sfc_bg_filter_layout_left)
                }
                position == (tabCount ?: 0) - 1 -> {
                    binding.filterContainer.background = ResourceUtil.getDrawable(R.drawable.hh_sfc_bg_filter_layout_right)
                }
                else -> {
                    binding.filterContainer.background = ResourceUtil.getDrawable(R.drawable.hh_sfc_bg_filter_layout_mid)
                }
            }
        } else {
            binding.filterContainer.background = ResourceUtil.getDrawable(R.drawable.hh_sfc_bg_filter_layout_mid)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded before any check, so observers see every result, whatever its code.
        containerInstance.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_CITY) {
                // Without data or with a non-Address extra, nothing changes.
                val cityAddress: Address? = data?.getSerializableExtra("result_city_data") as? Address
                cityAddress?.let {
                    // A different city name drops the county pick and county address. The next
                    // county dialog then opens with nothing selected, and the tip falls back to
                    // the city.
                    if (viewModel.cityAddress?.name != it.name) {
                        selectDestCountyPickItem = null
                        viewModel.countyAddress = null
                    }
                    viewModel.cityAddress = it
                    businessAreaCallback?.apply {
                        // A null city name shows as empty text.
                        setDisplayText(it.name ?: "")
                    }
                    // The address is stored first so both the tip and the reload read the new
                    // city.
                    refreshTravelTip()
                    viewModel.refreshData()
                    OmegaTracker.getInstance().trackEvent("hh_sfc_filter_content_ck", getAllTrackAttrs("city_select", it.name))
                }
            }
        }
    }

    /**
     * Undoes the EventBus, SFCHomeInfoManager and broadcast registrations made in onCreateView and
     * initListener.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        SFCHomeInfoManager.removeListener(this)
        BroadcastHelper.unregisterReceiver(broadcastReceiver)
        super.onDestroyView()
    }

    companion object {
        private const val ARGS_POSITION = "args_position"
        private const val ARGS_TAB_COUNT = "args_tab_count"
        private const val ARGS_TAB_ITEM = "args_tab_item"
        /**
         * Tags the SelectCityActivity launch so onActivityResult can pick out its result.
         */
        private const val REQUEST_CODE_SELECT_CITY = 16
        private const val PARAM_SFC_MATCH_ORDER_LIST_POSITION = "param_sfc_match_order_list_position"

        private const val ACTION_SFC_MATCH_ORDER_LIST_REFRESH = "action_sfc_match_order_list_refresh"

        /**
         * Values go into the arguments Bundle so they are read lazily by the fields above.
         */
        public fun newInstance(position: Int, tabCount: Int, tabItem: TabItem): MatchOrderListFragment {
            val fragment = MatchOrderListFragment()
            val args = Bundle()
            args.putInt(ARGS_POSITION, position)
            args.putInt(ARGS_TAB_COUNT, tabCount)
            args.putSerializable(ARGS_TAB_ITEM, tabItem)
            fragment.arguments = args
            return fragment
        }

        /**
         * Every registered tab receives the broadcast; each one's receiver compares the extra with
         * its own position.
         */
        public fun refreshOrderListByPosition(position: Int) {
            BroadcastHelper.sendBroadcast(ACTION_SFC_MATCH_ORDER_LIST_REFRESH, {
                it.putExtra(PARAM_SFC_MATCH_ORDER_LIST_POSITION, position)
            })
        }
    }

    private fun initView() {

        // The tag includes the position, so each tab's list gets its own tag; a null position
        // gives "sfc_match_order_null".
        binding.matchListView.setUniqueTag("sfc_match_order_$position")
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = orderListAdapter
        // The error row's retry reloads the list and records the tap.
        orderListAdapter.register(UiModel.ErrorItem::class.java, ErrorViewBinder {
            viewModel.refreshData()
            OmegaTracker.getInstance().trackEvent("hh_home_error_bt_ck", mapOf("page" to "sfc_home", "error_id" to 2))
        })
        orderListAdapter.register(UiModel.EmptyItem::class.java, EmptyViewBinder())
        // Submitting a passenger card sends a grab request built from its route, order type and
        // id, plus the current travel city and the cheat model's string. A missing order id
        // becomes an empty string. Only a successful result reloads; a failure leaves the list as
        // it is.
        orderListAdapter.register(
            UiModel.PassengerCardItem::class.java,
            PassengerCardBinder(onSubmitClick = { passengerCard, cheatModel ->
                val orderService = SFCApiProvider.getInstance().getOrderService()
                val orderId = passengerCard?.info?.orderId ?: ""
                val builder = GrabOrderParams.Builder()
                builder.setRouteId(passengerCard?.routeId)
                builder.setOrderType(passengerCard?.info?.orderType)
                builder.setCityId(SFCHomeInfoManager.getTravelInfo().cityId)
                builder.setCheatInfo(cheatModel.toString())
                orderService.grabOrder(builder.build(orderId), object : SFCRequestCallback {
                    override fun onResult(success: Boolean) {
                        if (success) {
                            viewModel.refreshData()
                        }
                    }
                })
            }, onDetailClick = { passengerCard ->
                viewModel.onPassengerCardClick(passengerCard?.info?.orderId ?: "") {
                    viewModel.refreshData()
                }
            })
        )
        binding.matchListView.setDelay(300)
        // Hands the shared page and travel_type attributes to the filter layout for its own
        // tracking.
        binding.filterLayout.setTrackParams(getCommonTrackAttrs())
    }

    /**
     * The travel_type is null when the tab has no TabItem.
     */
    private fun getCommonTrackAttrs(): Map<String, String?> {
        val commonTrackAttrs = mutableMapOf<String, String?>()
        commonTrackAttrs["page"] = "sfc_home"
        commonTrackAttrs["travel_type"] = tabItem?.travelType
        return commonTrackAttrs
    }

    /**
     * Adds the common keys after the filter keys. For example, ("city_select", "X") yields
     * select_type, filter_name, page and travel_type.
     */
    private fun getAllTrackAttrs(selectType: String?, filterName: String?): MutableMap<String, Any?> {
        val trackAttrs = mutableMapOf<String, Any?>()
        trackAttrs["select_type"] = selectType
        trackAttrs["filter_name"] = filterName
        trackAttrs.putAll(getCommonTrackAttrs())
        return trackAttrs
    }

    override fun getOwnerContainer(): Fragment {
        return this
    }

    /**
     * Returns null unless both names are non-empty and both filled parts come out non-empty. The
     * from name is wrapped in braces before it fills titleTemplate, the destination fills suffix,
     * and a missing template is treated as an empty string.
     */
    private fun getTravelHighlightTemplateTip(from: String?, dest: String?): String? {
        if (!StringUtils.isEmpty(from) && !StringUtils.isEmpty(dest)) {
            val titleTemplate = SFCHomeInfoManager.getTravelInfo().titleTemplate ?: ""
            val suffix = SFCHomeInfoManager.getTravelInfo().suffix ?: ""
            val prefixTip = fillTemplate(titleTemplate, "{$from}")
            val suffixTip = fillTemplate(suffix, dest)
            if (!StringUtils.isEmpty(prefixTip) && !StringUtils.isEmpty(suffixTip)) {
                return prefixTip + suffixTip
            }
        }
        return null
    }

    private fun initListener() {
        // Pull-to-refresh asks for load type 1 and load-more for type 2. Their outcome comes back
        // as codes through commandData and handleCommand.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadData(1)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadData(2)
        }
        binding.filterLayout.setItemClickListener(object : SFCFilterLayout.ItemClickListener {
            override fun onItemClick(selectType: String) {
            }
        })
        binding.filterLayout.setSelectModelResultListener(object :
                SFCFilterLayout.SelectModelResultListener {
            // "popular_select" and "county_select" store the callback and ask the view model for a
            // list, which arrives through the observers in initData. "city_select" opens
            // SelectCityActivity, and its result lands in onActivityResult. Any other key is
            // ignored.
            override fun onSelectWithCallback(key: String, callback: SFCFilterLayout.DisplayCallback) {
                when (key) {
                    "popular_select" -> {
                        citySelectCallback = callback
                        viewModel.loadPopular()
                    }
                    "county_select" -> {
                        countyCallback = callback
                        viewModel.loadCounties()
                    }
                    "city_select" -> {
                        businessAreaCallback = callback
                        SelectCityActivity.start(this@MatchOrderListFragment, REQUEST_CODE_SELECT_CITY)
                    }
                }
            }

            override fun onSortSelected(key: String, item: SortItem?) {
                // The sort is stored before the reload so the request uses it.
                viewModel.setSortItem(item)
                viewModel.refreshData()
            }

            override fun onSelectItemSelected(key: String, item: SelectItem?) {
                viewModel.setSelectItem(item)
                viewModel.refreshData()
            }
        })
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The relocate button shows once the scroll offset is more than the fragment's
                // height. For example, with a root height of 1000 px, an offset of 1200 shows it
                // and 800 hides it.
                val scrollHeight = recyclerView.computeVerticalScrollOffset()
                binding.relocateButton.visibility = if (scrollHeight > binding.root.height) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        })
        binding.refreshButton.setOnClickListener {
            viewModel.refreshData()
            OmegaTracker.getInstance().trackEvent("hh_sfc_home_refresh_ck")
        }
        binding.relocateButton.setOnClickListener {
            binding.recyclerView.smoothScrollToPosition(0)
            OmegaTracker.getInstance().trackEvent("hh_sfc_home_relocation_ck")
        }
        // Removed again in onDestroyView.
        SFCHomeInfoManager.addListener(this)
        // Listens for refreshOrderListByPosition broadcasts until onDestroyView unregisters the
        // receiver.
        BroadcastHelper.registerReceiver(broadcastReceiver, ACTION_SFC_MATCH_ORDER_LIST_REFRESH)
    }

    private fun initData() {
        // The tab type and filter models are set before the first refreshData, so the first
        // request uses them.
        viewModel.tabType = tabItem?.type
        binding.filterLayout.setData(tabItem?.selectModels)
        viewModel.refreshData()
        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        viewModel.popularListData.observe(viewLifecycleOwner) {
            showPopularPicker(it)
        }
        viewModel.countyListData.observe(viewLifecycleOwner) {
            showCountyPicker(it)
        }
        viewModel.orderListData.observe(viewLifecycleOwner) {
            updateOrderList(it)
        }
        viewModel.commandData.observe(viewLifecycleOwner) {
            handleCommand(it)
        }
    }

    private fun showPopularPicker(list: List<Address>?) {
        // A null or empty list shows a toast instead of a dialog.
        if (list.isNullOrEmpty()) {
            ToastService.getInstance().showToast(R.string.hh_sfc_home_filter_list_none_tip)
        } else {
            SFCPopularDialog.show(list, object : SFCPopularDialog.OnSelectListener {
                override fun onSelect(address: Address) {
                    // The chosen place is stored before the tip redraws and the list reloads.
                    viewModel.currentAddress = address
                    citySelectCallback?.setDisplayText(address.name ?: "")
                    refreshTravelTip()
                    viewModel.refreshData()
                    OmegaTracker.getInstance().trackEvent("hh_sfc_filter_content_ck", getAllTrackAttrs("popular_select", address.name))
                }
            })
        }
    }

    /**
     * Turns each address into a pick item, with a null name shown as empty. The last county picked
     * is passed in as preselected.
     */
    private fun showCountyPicker(it: MutableList<Address>?) {
        if (it.isNullOrEmpty()) {
            ToastService.getInstance().showToast(R.string.hh_sfc_home_filter_list_none_tip)
            return
        }
        val items = mutableListOf<SFCSimpleListDialog.PickItem>()
        it.forEach {
            val name = it.name ?: ""
            items.add(SFCSimpleListDialog.PickItem(name, it))
        }
        SFCSimpleListDialog.show(
            ResourceUtil.getString(R.string.hh_sfc_select_dest_address_title),
            items,
            selectDestCountyPickItem,
            object : SFCSimpleListDialog.OnPickListener {
                override fun onPick(item: SFCSimpleListDialog.PickItem) {
                    selectDestCountyPickItem = item
                    // The picked item's data is stored as the county address, or null when it is
                    // not an Address.
                    viewModel.countyAddress = item.data as? Address
                    countyCallback?.setDisplayText(item.name)
                    refreshTravelTip()
                    viewModel.refreshData()
                    OmegaTracker.getInstance().trackEvent("hh_sfc_filter_content_ck", getAllTrackAttrs("county_select", item.name))
                }
            }
        )
    }

    private fun updateOrderList(list: MutableList<Any>?) {
        // The whole list is replaced, and a null list shows as empty.
        orderListAdapter.items = list ?: ArrayList<Any>()
        orderListAdapter.notifyDataSetChanged()
        // Resets the grab buttons' shared state each time new rows are shown.
        SecurityGrabButton.resetState()
        // The refresh button visibility is recomputed because it depends on viewModel.isLoading.
        updateRefreshBtnVisible()
    }

    private fun handleCommand(it: Int?) {
        val refreshLayout = binding.refreshLayout
        // Commands come from viewModel.commandData as codes 1 to 7. Any other value, including
        // null, only calls enableLoadMore(true).
        when (it) {
            1 -> {
                // Command 1 scrolls to the top and starts a refresh only when none is running.
                if (!refreshLayout.isRefreshing) {
                    binding.recyclerView.scrollToPosition(0)
                    refreshLayout.startRefresh()
                }
            }
            // Code 2 ends a refresh and leaves paging on. Code 3 ends it with no more data and
            // turns paging off.
            2 -> {
                refreshLayout.finishRefresh()
                refreshLayout.enableLoadMore(true)
            }
            3 -> {
                refreshLayout.finishRefreshWithNoMoreData()
                refreshLayout.enableLoadMore(false)
            }
            4 -> {
                // Code 4 ends a load-more without touching whether paging is enabled.
                refreshLayout.finishLoadMore(false)
            }
            5 -> {
                // Code 5 ends a load-more and keeps paging on. Code 6 ends it with no more data
                // and turns paging off.
                refreshLayout.finishLoadMore()
                refreshLayout.enableLoadMore(true)
            }
            6 -> {
                refreshLayout.finishLoadMoreWithNoMoreData()
                refreshLayout.enableLoadMore(false)
            }
            7 -> {
                // Code 7 ends a refresh and still keeps load-more enabled.
                refreshLayout.finishRefresh(false)
                refreshLayout.enableLoadMore(true)
            }
            else -> {
                refreshLayout.enableLoadMore(true)
            }
        }
    }

    private fun refreshTravelTip() {
        // While travel info is disabled, the tip stays hidden.
        if (!SFCHomeInfoManager.getTravelInfo().isEnabled) {
            binding.travelTipView.visibility = View.GONE
            return
        }
        // tab type 1 filters by popular place, type 2 by city and county
        when (tabItem?.type) {
            2 -> {
                val fromName = SFCHomeInfoManager.currentFromName
                // The destination is taken from the county if it has a name, otherwise the city,
                // otherwise the tab's default "city_select" value. For example, with no county and
                // a city named X, X is used.
                val selectedName = if (!StringUtils.isEmpty(viewModel.countyAddress?.name)) {
                    viewModel.countyAddress?.name
                } else {
                    viewModel.cityAddress?.name
                }
                val dest = if (!StringUtils.isEmpty(selectedName)) {
                    selectedName
                } else {
                    tabItem?.selectModels?.find { it.key == "city_select" }?.value ?: ""
                }
                val tip = getTravelHighlightTemplateTip(fromName, dest)
                // An empty or null tip hides the view rather than showing a blank line.
                if (!StringUtils.isEmpty(tip)) {
                    binding.travelTipView.visibility = View.VISIBLE
                    binding.travelTipView.text = StringUtils.colorize(tip, ResourceUtil.getColor(R.color.primary_color))
                } else {
                    binding.travelTipView.visibility = View.GONE
                }
            }
            1 -> {
                val fromName = SFCHomeInfoManager.currentFromName
                // The picked popular place is used if it has a name, otherwise the tab's default
                // "popular_select" value. When that is null too, the tip is hidden.
                val dest = if (!StringUtils.isEmpty(viewModel.currentAddress?.name)) {
                    viewModel.currentAddress?.name
                } else {
                    tabItem?.selectModels?.find { it.key == "popular_select" }?.value
                }
                val tip = getTravelHighlightTemplateTip(fromName, dest)
                if (!StringUtils.isEmpty(tip)) {
                    binding.travelTipView.visibility = View.VISIBLE
                    binding.travelTipView.text = StringUtils.colorize(tip, ResourceUtil.getColor(R.color.primary_color))
                } else {
                    binding.travelTipView.visibility = View.GONE
                }
            }
            else -> binding.travelTipView.visibility = View.GONE
        }
    }

    /**
     * Delivered on the main thread, so it can touch the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeTopEventChanged(event: TopEvent) {
        isPlaceTop = event.isTop
        updateRefreshBtnVisible()
    }

    private fun updateRefreshBtnVisible() {
        // The refresh button shows only when the top flag is set and no load is running.
        binding.refreshButton.visibility = if (isPlaceTop && !viewModel.isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun addObserver(observer: ContainerObserver) {
        // Forwarded to containerInstance, which reads viewLifecycleOwner on first use.
        containerInstance.addObserver(observer)
    }

    override fun removeObserver(observer: ContainerObserver) {
        containerInstance.removeObserver(observer)
    }

    /**
     * Only the tip is redrawn; the list is not reloaded.
     */
    override fun onCurrentAddressChanged(address: RpcPoi?) {
        refreshTravelTip()
    }
}
