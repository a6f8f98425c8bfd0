package com.didi.sdk.business.core.broadorder

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.BusinessHelper
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessConfig
import com.didi.sdk.business.core.broadorder.api.OrderAction
import com.didi.sdk.business.core.broadorder.api.hundredninetyfiveaxaehh.ActionKeys
import com.didi.sdk.business.core.broadorder.api.hundredninetyfiveaxaehh.OrderInfo
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.OrderSettings
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import org.json.JSONObject
import java.math.BigInteger
import java.security.MessageDigest

/**
 * The broad-order API: enabled once started with the app's config, it sends the driver's grab of a
 * broadcast order to the back end and tells the callback how it went; it keeps the order action and
 * state that the broad-order pages set.
 */
@ServiceProvider(BroadOrderApi::class)
class BroadOrderApiImpl : BroadOrderApi {

    companion object {
        /**
         * The back end's operation for a grab; every submit uses it as its path.
         */
        const val STRIVE_ORDER = "dStriveOrder"
    }

    private var config: BroadOrderBusinessConfig? = null
    private var orderAction: OrderAction? = null
    private var callback: BroadOrderApi.Callback? = null
    private var currentOrder: OrderInfo? = null
    private var state = 0
    private val settings = OrderSettings()

    override fun init(config: BroadOrderBusinessConfig) {
        this.config = config
    }

    /**
     * Enabled and ready both mean only that init has run; nothing else sets them.
     */
    override fun isEnabled() = config != null

    override fun isReady() = config != null

    override fun getCurrentOrderInfo() = currentOrder

    /**
     * The order is not consulted: the last value given to updateState is returned, 0 before any.
     */
    override fun getBroadOrderType(order: BroadOrder?) = state

    override fun getOrderAction() = orderAction

    override fun setOrderAction(action: OrderAction?) {
        orderAction = action
    }

    override fun updateState(state: Int) {
        this.state = state
    }

    /**
     * One callback at a time: a later call replaces it, and null clears it.
     */
    override fun setCallback(callback: BroadOrderApi.Callback?) {
        this.callback = callback
    }

    /**
     * Sends the grab; the listener gets the back end's reply. A driver who is not signed in or an
     * unknown order comes back as a refusal (errno), told to the callback as an error.
     */
    override fun submit(info: OrderInfo, listener: NetRequestCallback<String>?): Any? {
        // Kept before sending, so getCurrentOrderInfo names this order even if the request fails.
        currentOrder = info
        // onStart runs on the calling thread, before the request goes out.
        callback?.onStart()
        return NetRequestManager.getInstance().send(NetRequest.Builder().path(STRIVE_ORDER).addParam("oid", info.orderId).build(),
                object : NetRequestCallback<String> {
                    override fun onReceiveResponse(id: String?, result: String?) {
                        // Only errno 0 is success; a missing errno counts as -1, and a null body
                        // is read as {}, so both are errors.
                        if (JSONObject(result ?: "{}").optInt("errno", -1) == 0) callback?.onFinished() else callback?.onError()
                        // The callback hears first, then the caller's listener, with the same raw
                        // result.
                        listener?.onReceiveResponse(id, result)
                    }

                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        // A failed request is always an error to the callback.
                        callback?.onError()
                        listener?.onReceiveError(id, response)
                    }
                })
    }

    /** The key of an order and a code: the MD5 of "orderId:code". */
    override fun computeKey(info: OrderInfo, code: Int): BigInteger =
            BigInteger(1, MessageDigest.getInstance("MD5").digest("${info.orderId}:$code".toByteArray()))

    override fun checkActivity(activity: Activity?) = BusinessHelper.getInstance().isActivityInStack(activity)

    /** Takes the strive-success broadcast. */
    override fun handleIntent(activity: FragmentActivity?, intent: Intent?) = intent?.action == ActionKeys.actionStriveSuccess

    override fun getBanner(): BusinessApi.Banner? = null

    override fun getSettings() = settings
}
