package com.didi.sdk.business.core.sfc.selectcity.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutAroundCityViewBinding
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutCityHeaderViewBinding
import com.didi.sdk.business.core.sfc.selectcity.model.CityHeader
import com.didi.sdk.business.core.sfc.selectcity.model.SFCDestCityResponse
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.AroundCityViewHolder
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.BaseCityViewHolder
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.CityHeaderViewHolder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/**
 * The destination city picker: each group of cities under its header; a tapped city is the
 * result ("result_city_data").
 */
class SelectCityActivity : AppCompatActivity() {

    /**
     * type picks the holder: TYPE_HEADER gets a header holder, any other type the around-city
     * holder.
     */
    private class Row(override val type: Int, override val data: Any?) : BaseCityViewHolder.ItemData

    private val rows = ArrayList<Row>()

    private val adapter = object : RecyclerView.Adapter<BaseCityViewHolder>() {
        override fun getItemViewType(position: Int) = rows[position].type
        override fun getItemCount() = rows.size
        override fun onBindViewHolder(holder: BaseCityViewHolder, position: Int) = holder.bind(rows[position], position)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCityViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == TYPE_HEADER) CityHeaderViewHolder(HhSfcLayoutCityHeaderViewBinding.inflate(inflater, parent, false))
            else AroundCityViewHolder(HhSfcLayoutAroundCityViewBinding.inflate(inflater, parent, false))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@SelectCityActivity)
            adapter = this@SelectCityActivity.adapter
        })
        // The rows only change on a reply; an error leaves the list as it is.
        NetRequestManager.getInstance().send(NetRequest.Builder().path("dGetDestCity").build(), object : NetRequestCallback<SFCDestCityResponse> {
            override fun onReceiveResponse(id: String?, result: SFCDestCityResponse?) {
                // Cleared first, so each reply replaces the rows; a reply without data leaves the
                // list empty.
                rows.clear()
                result?.data?.forEach {
                    rows.add(Row(TYPE_HEADER, CityHeader.Item(it.title)))
                    // The whole group goes into one row, so one holder binds all of a group's
                    // cities.
                    rows.add(Row(TYPE_CITIES, it))
                }
                adapter.notifyDataSetChanged()
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) = Unit
        })
    }

    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_CITIES = 2

        /**
         * Started for a result, so the picked city reaches the fragment under requestCode.
         */
        fun start(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(Intent(fragment.requireContext(), SelectCityActivity::class.java), requestCode)
        }
    }
}
