/*
 * Relays three kinds of push messages (order cancelled, order paid, travel cancelled) from the
 * DmcDiPushApi singleton to a concurrent set of in-app listeners. Each registration attaches all
 * three bridge listeners to the push API, and they are detached once the last listener
 * unregisters. Every delivery iterates over a snapshot of the set.
 */
package com.didi.sdk.business.core.sfc.home.util.push

import com.didi.sdk.business.api.dipush.DmcDiPushApi
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderCancelledDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderPayMsgDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.TravelCancelMsgDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object SFCTravelPushManager {

    /**
     * The empty default bodies let an implementer override only the events it cares about.
     */
    interface OnTravelPushListener {

        fun onReceiveOrderPaid(model: OrderPaidModel) {
        }

        fun onReceiveTravelCancel(model: TravelCancelModel) {
        }

        fun onReceiveOrderCancel(model: OrderCancelModel) {
        }
    }

    /**
     * The set is backed by ConcurrentHashMap, so it can be changed from any thread, and a listener
     * registered twice is stored once.
     */
    private val travelPushListeners = Collections.newSetFromMap(ConcurrentHashMap<OnTravelPushListener, Boolean>())

    /**
     * toList() copies the set first, so a listener that unregisters during its callback does not
     * disturb this loop.
     */
    private val orderCancelledDiPushListener = OrderCancelledDiPushListener { model ->
        travelPushListeners.toList().forEach { listener ->
            listener.onReceiveOrderCancel(model)
        }
    }

    private val orderPayMsgDiPushListener = OrderPayMsgDiPushListener { model ->
        travelPushListeners.toList().forEach { listener ->
            listener.onReceiveOrderPaid(model)
        }
    }

    private val travelCancelMsgDiPushListener = TravelCancelMsgDiPushListener { model ->
        travelPushListeners.toList().forEach { listener ->
            listener.onReceiveTravelCancel(model)
        }
    }

    /**
     * Delivers a travel-cancel model straight to the registered listeners without going through
     * the push API. It does nothing when the set is empty.
     */
    fun notifyTravelCancel(model: TravelCancelModel) {
        travelPushListeners.toList().forEach { listener ->
            listener.onReceiveTravelCancel(model)
        }
    }

    fun registerListener(listener: OnTravelPushListener) {
        travelPushListeners.add(listener)
        // The add above runs first, so this check is true on every call, and all three bridges are
        // passed to addDiPushListener each time.
        if (travelPushListeners.isNotEmpty()) {
            DmcDiPushApi.getInstance().addDiPushListener(orderCancelledDiPushListener)
            DmcDiPushApi.getInstance().addDiPushListener(orderPayMsgDiPushListener)
            DmcDiPushApi.getInstance().addDiPushListener(travelCancelMsgDiPushListener)
        }
    }

    fun unregisterListener(listener: OnTravelPushListener) {
        travelPushListeners.remove(listener)
        // The bridges are detached only when no listeners remain.
        if (travelPushListeners.isEmpty()) {
            DmcDiPushApi.getInstance().removeDiPushListener(orderCancelledDiPushListener)
            DmcDiPushApi.getInstance().removeDiPushListener(orderPayMsgDiPushListener)
            DmcDiPushApi.getInstance().removeDiPushListener(travelCancelMsgDiPushListener)
        }
    }
}
