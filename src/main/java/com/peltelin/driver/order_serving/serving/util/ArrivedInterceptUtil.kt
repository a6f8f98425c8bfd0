/*
 * Requests arrival for the cached current order and shows the server's intercept content as a
 * dialog. applyArrivedAppoint checks that the order has an id and is picking up, then shows a
 * loading indicator and sends applyArrived. A successful reply with data goes to
 * showPickupCommonDialog, and any other reply is shown as a toast. Both entry points read
 * OrderCache's current order. The dialog is shown again, with its next content, when a click
 * reports type 19.
 */
package com.peltelin.driver.order_serving.serving.util

import android.app.Activity
import com.peltelin.driver.app.AppHolder
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.LoadingService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.carstatus.api.InterceptDialogManager
import com.didi.sdk.business.core.carstatus.api.model.InterceptDialogModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.model.ApplyArrivedResponse
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.request.OrderServingRequest

object ArrivedInterceptUtil {

    const val TAG = "ArrivedInterceptUtil -> "

    /**
     * 为当前订单申请到达，成功后展示拦截弹框
     */
    @JvmStatic
    fun applyArrivedAppoint() {
        val currentNOrderInfo = OrderCache.getInstance().currentOrder
        // The ?. makes a missing cached order read as an empty id, so either a null order or a
        // blank id is logged and ends the call.
        if (StringUtils.isEmpty(currentNOrderInfo?.mOrderId)) {
            BusinessLogger.getInstance().log(TAG, "applyArrivedAppoint oid is null")
            return
        }
        // Only orders in the picking-up state may apply for arrival; any other order is logged
        // with its status.
        if (!currentNOrderInfo.isPickingUp()) {
            BusinessLogger.getInstance().log(TAG, "applyArrivedAppoint order status = ${currentNOrderInfo.mStatus}")
            return
        }
        // Both callbacks hide the loading indicator, so every reply path clears it.
        LoadingService.getInstance().showLoading()
        OrderServingRequest().applyArrived(currentNOrderInfo.mOrderId, object : NetRequestCallback<ApplyArrivedResponse> {

            override fun onReceiveResponse(rpcServiceName: String?, response: ApplyArrivedResponse?) {
                handleApplyArrivedResponse(rpcServiceName, response)
            }

            override fun onReceiveError(rpcServiceName: String?, error: BaseNetResponse?) {
                LoadingService.getInstance().hideLoading()
                BusinessLogger.getInstance().log(TAG, "applyArrivedAppoint error = ${error?.errno}")
            }

            private fun handleApplyArrivedResponse(rpcServiceName: String?, response: ApplyArrivedResponse?) {
                LoadingService.getInstance().hideLoading()
                // Success needs a non-null reply, non-null data and errno 0. Any other case falls
                // through to a toast of errmsg, which is null when the reply itself is null.
                if (response != null && response.data != null && response.errno == 0) {
                    showPickupCommonDialog(response.data)
                    return
                }
                val errorMsg = if (response == null) null else response.errmsg
                ToastService.getInstance().showToast(errorMsg)
            }
        })
    }


    /**
     * 显示通用弹框弹框
     */
    @JvmStatic
    fun showPickupCommonDialog(pickupCommonModel: InterceptModel?): Boolean {
        // Returns false without showing anything when there is no model or the current order is
        // not picking up; otherwise returns what InterceptDialogManager.show reports.
        if (pickupCommonModel == null) {
            return false
        }
        val currentNOrderInfo = OrderCache.getInstance().currentOrder
        if (currentNOrderInfo != null && currentNOrderInfo.isPickingUp()) {
            // Falls back to the application when there is no top activity; the as? cast yields
            // null unless that object is an Activity.
            var topActivity = AppHolder.getTopActivity()
                    ?: AppHolder.getApplication() as? Activity
            LoadingService.getInstance().attachActivity(topActivity)
            val buildModel = InterceptDialogModel
                    .builder()
                    .setListener { _, clickType, _ ->
                        when (clickType) {
                            // 类型 19 时更新弹框内容并重新展示
                            19 -> {
                                // Advances the model to its next content and recurses, so each
                                // type 19 click builds a new dialog, and the picking-up check runs
                                // again on every pass.
                                pickupCommonModel.updateContent(pickupCommonModel.nextContent())
                                showPickupCommonDialog(pickupCommonModel)
                            }
                            else -> {
                            }
                        }
                    }
                    .build(pickupCommonModel)
            return InterceptDialogManager.getInstance()
                    .show(buildModel)
        } else {
            BusinessLogger.getInstance().log(TAG, "showPickupCommonDialog order status = ${currentNOrderInfo?.mStatus}")
            return false
        }
    }
}
