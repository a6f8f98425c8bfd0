/*
 * Loads the passenger recommendation for an order, shows or hides the bound view based on the
 * reply, reports an exposure and sends the data out as a local broadcast. Callers call setView and
 * then onCreatePage so that the view and presenter reference each other. A reply that passes the
 * display check is kept in mData, and openDialog later reuses it to broadcast a manual open
 * request.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter

import android.content.Context
import android.os.Bundle
import android.view.View

import com.didi.sdk.business.api.ExposureReporter
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.component.recommendpsg.net.RecommendPsgRequest
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.utils.RecommendPsgUtil
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.IRecommendPsgView
import com.peltelin.driver.util.DriverUtils

class RecommendPsgPresenter(context: Context) {
    private var mView: IRecommendPsgView? = null

    /**
     * Holds the last reply whose type was 1 and whose id was non-empty. Until one arrives,
     * openDialog does nothing.
     */
    private var mData: RecommendPsgResponse.Data? = null

    /**
     * 设置View
     */
    fun setView(view: IRecommendPsgView) {
        mView = view
    }

    /**
     * 将Presenter绑定到View
     */
    fun onCreatePage() {
        mView?.setPresenter(this)
    }

    fun openDialog() {
        mData?.let {
            if (!StringUtils.isEmpty(it.jumpUrl)) {
                // Null oid and request id with isAutoShow false mark a user-started open, unlike
                // the automatic broadcast sent after a fetch.
                sendLocalBroadcast(null, null, it, false)
                DriverUtils.closeOtherDialogs()
            }
        }
    }

    fun onDestroyPage() {
    }

    fun getRecommendPsgInfo(oid: String) {
        // When the switch is off, no request is made and the view's visibility is left as it was.
        if (!RecommendPsgUtil.enableRecommendPsgApolloSwitch()) {
            return
        }
        RecommendPsgRequest().recommendPassenger(oid, null, object : NetRequestCallback<RecommendPsgResponse> {
            override fun onReceiveResponse(requestParam: String?, response: RecommendPsgResponse?) {
                // A null reply or any nonzero errno hides the view, and so does a null data field.
                if (response != null && response.errno == 0) {
                    val data = response.data
                    if (data != null) {
                        val oid = oid
                        // 仅当type为1且id非空时展示推荐信息
                        if (data.type == 1 && !StringUtils.isEmpty(data.id)) {
                            mData = data
                            mView?.setViewVisible(View.VISIBLE)
                            mView?.setRecommendInfo(data)
                            if (!StringUtils.isEmpty(data.exposureId)) {
                                // A missing exposureType is reported as 0.
                                ExposureReporter.getInstance().reportExposure(data.exposureId, data.exposureType ?: 0)
                            }
                            DriverUtils.notifyRecommendShown()
                        } else {
                            mView?.setViewVisible(View.GONE)
                        }
                        // Sent for every non-null data, even when the view was just hidden, so
                        // receivers see rejected replies too.
                        sendLocalBroadcast(oid, requestParam, data, true)
                    } else {
                        mView?.setViewVisible(View.GONE)
                    }
                } else {
                    mView?.setViewVisible(View.GONE)
                }
            }

            override fun onReceiveError(requestParam: String?, response: BaseNetResponse?) {
                mView?.setViewVisible(View.GONE)
            }
        })
    }

    /**
     * A null isAutoShow is stored as false. The bundle's extras are copied onto the broadcast
     * intent under the data-process action.
     */
    private fun sendLocalBroadcast(oid: String?, reqId: String?, data: RecommendPsgResponse.Data?, isAutoShow: Boolean?) {
        val bundle = Bundle()
        bundle.putString("param_recommend_psg_oid", oid)
        bundle.putString("param_recommend_psg_req_id", reqId)
        bundle.putBoolean("param_recommend_psg_show_auto", isAutoShow ?: false)
        bundle.putSerializable("param_recommend_psg_data", data)
        BroadcastHelper.sendBroadcast("action_recommend_psg_data_process", { intent -> intent.putExtras(bundle) })
    }
}
