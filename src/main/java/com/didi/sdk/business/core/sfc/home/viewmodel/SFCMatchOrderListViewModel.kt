package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.core.sfc.home.api.BusinessAreaFetcher
import com.didi.sdk.business.core.sfc.home.api.BusinessOrderListFetcher
import com.didi.sdk.business.core.sfc.home.api.CheckStriveOrderCall
import com.didi.sdk.business.core.sfc.home.api.DestCountyFetcher
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.model.SelectItem
import com.didi.sdk.business.core.sfc.home.model.SortItem
import com.didi.sdk.business.core.sfc.home.model.uimodel.UiModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.launch

/**
 * The car-pool order list of one tab: loads its pages with the tab's filters, and tells the page
 * how its refresh layout is to end each load (commandData: 1 start a refresh, 2/3 a refresh done
 * with/without more pages, 4 a failed load-more, 5/6 a load-more done with/without more pages, 7 a
 * failed refresh).
 */
class SFCMatchOrderListViewModel : ViewModel() {
    /**
     * The list's destination is the county if set, else the city, else the current place (see
     * loadData).
     */
    var cityAddress: Address? = null
    var countyAddress: Address? = null
    var currentAddress: Address? = null
    var tabType: Int? = null
    /**
     * True from a loadData call until its reply or error arrives.
     */
    var isLoading = false
        private set

    private var sortItem: SortItem? = null
    private var selectItem: SelectItem? = null
    /**
     * The last page that loaded successfully; 1 before any later page arrives.
     */
    private var page = 1
    /**
     * Collects the cards of every page since the last first-page load. The LiveData always gets a
     * copy.
     */
    private val orders = ArrayList<Any>()

    private val _popularListData = MutableLiveData<List<Address>?>()
    val popularListData: LiveData<List<Address>?> = _popularListData
    private val _countyListData = MutableLiveData<MutableList<Address>?>()
    val countyListData: LiveData<MutableList<Address>?> = _countyListData
    private val _orderListData = MutableLiveData<MutableList<Any>?>()
    val orderListData: LiveData<MutableList<Any>?> = _orderListData
    private val _commandData = MutableLiveData<Int?>()
    val commandData: LiveData<Int?> = _commandData

    /**
     * Only asks the page to start its refresh (command 1); nothing is loaded here.
     */
    fun refreshData() {
        _commandData.value = 1
    }

    /** 1 loads the first page again, 2 the next one. */
    fun loadData(type: Int) {
        isLoading = true
        // E.g. after pages 1 and 2 have loaded, type 2 asks for page 3 and type 1 asks for page 1.
        val next = if (type == 1) 1 else page + 1
        val dest = countyAddress ?: cityAddress ?: currentAddress
        val params = HashMap<String, Any>().apply {
            put("page", next)
            tabType?.let { put("tab_type", it) }
            dest?.name?.let { put("dest_name", it) }
            sortItem?.let { put("sort", it.key) }
            selectItem?.let { put("select", it.key) }
        }
        BusinessOrderListFetcher(params, object : NetRequestCallback<SFCOrderResponse> {
            override fun onReceiveResponse(id: String?, result: SFCOrderResponse?) {
                // A reply whose errno is not 0, or that is null, is handled as an error.
                if (result?.errno != 0) return onReceiveError(id, result)
                isLoading = false
                // page only advances on success, so a failed load-more asks the same number next
                // time.
                page = next
                if (type == 1) orders.clear()
                orders.addAll(result.data?.orders.orEmpty().map { UiModel.PassengerCardItem(it) })
                // An empty result shows a single EmptyItem row. Otherwise a copy is posted, so
                // later appends do not change a list already shown.
                _orderListData.value = if (orders.isEmpty()) mutableListOf(UiModel.EmptyItem) else ArrayList(orders)
                val more = result.data?.hasMore == true
                // E.g. a first page with hasMore true posts 2; a later page without more posts 6.
                _commandData.value = if (type == 1) (if (more) 2 else 3) else (if (more) 5 else 6)
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                isLoading = false
                // A failed first page replaces the list with one ErrorItem. A failed load-more
                // keeps the rows already shown.
                if (type == 1) {
                    orders.clear()
                    _orderListData.value = mutableListOf(UiModel.ErrorItem)
                }
                _commandData.value = if (type == 1) 7 else 4
            }
        }).fetch()
    }

    fun loadPopular() {
        BusinessAreaFetcher(emptyMap(), object : NetRequestCallback<SFCBusinessAreaResponse> {
            override fun onReceiveResponse(id: String?, result: SFCBusinessAreaResponse?) {
                // A reply without areas posts null, the same as an error.
                _popularListData.value = result?.data?.areas
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                _popularListData.value = null
            }
        }).fetch()
    }

    fun loadCounties() {
        // With no city chosen, the request goes out with city id 0.
        DestCountyFetcher(cityAddress?.cityId ?: 0, object : NetRequestCallback<SFCDestCountyResponse> {
            override fun onReceiveResponse(id: String?, result: SFCDestCountyResponse?) {
                _countyListData.value = result?.data?.counties
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                _countyListData.value = null
            }
        }).fetch()
    }

    /**
     * The sort only takes effect on the next loadData.
     */
    fun setSortItem(item: SortItem?) {
        sortItem = item
    }

    /**
     * The choice only takes effect on the next loadData.
     */
    fun setSelectItem(item: SelectItem?) {
        selectItem = item
    }

    /** Checks that the order can still be taken; one that cannot runs onGone (the page reloads). */
    fun onPassengerCardClick(orderId: String, onGone: () -> Unit) {
        viewModelScope.launch {
            CheckStriveOrderCall(orderId, object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {
                    // A reply without errno 0, or an error, counts as an order that can no longer
                    // be taken.
                    if (result?.errno != 0) onGone()
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) = onGone()
            })()
        }
    }
}
