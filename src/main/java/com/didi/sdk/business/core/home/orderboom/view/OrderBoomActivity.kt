package com.didi.sdk.business.core.home.orderboom.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.PrivilegeData.PrivilegeChildItem
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeBoomSpecialChildViewHolder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The order-boom page: the driver's privileges, one row each.
 */
class OrderBoomActivity : AppCompatActivity() {
    private val adapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.register(PrivilegeChildItem::class.java, PrivilegeBoomSpecialChildViewHolder { item ->
            OmegaTracker.getInstance().trackEvent("hh_order_boom_privilege_ck", mapOf("title" to item.title))
        })
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@OrderBoomActivity)
            adapter = this@OrderBoomActivity.adapter
        })
        val request = NetRequest.Builder().path("dGetPrivilegeList").build()
        NetRequestManager.getInstance().send(request, object : NetRequestCallback<PrivilegeListResponse> {
            override fun onReceiveResponse(id: String?, result: PrivilegeListResponse?) {
                adapter.items = result?.data?.children ?: emptyList<Any>()
                adapter.notifyDataSetChanged()
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) = Unit
        })
    }

    companion object {
        fun start(context: Context?) {
            context ?: return
            val intent = Intent(context, OrderBoomActivity::class.java)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
