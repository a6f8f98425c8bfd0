/*
 * Routes each decoded UnifyReq to the listeners registered for its id. Listeners come from two
 * sources: ServiceLoader, on a background task started at construction, and calls at runtime. Both
 * sources write the same map under this object's lock. Dispatch copies the matching set under that
 * lock, then calls each listener outside it.
 */
package com.didi.sdk.foundation.push.didi.listener

import androidx.collection.ArrayMap
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.didi.sdk.tools.utils.AsyncTaskRunner
import com.didichuxing.foundation.spi.ServiceLoader
import com.squareup.wire.Wire
import java.util.LinkedHashSet

/**
 * DmcDiPush 内层消息（UnifyReq）分发处理器
 *
 */
class DmcDiPushListenerInner : AbsNormalDiPushListener<UnifyReq>() {

    companion object {
        private const val TAG = "DmcDiPushListenerInner"
    }
    /**
     * Keyed by message id; each set keeps listeners in insertion order and ignores duplicates.
     */
    private val listeners: ArrayMap<Int, MutableSet<DmcDiPushListener<*>>> = ArrayMap()

    override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeUnifyReq
    }

    override fun getPayloadMsgTypeClazz(): Class<UnifyReq> {
        return UnifyReq::class.java
    }

    override fun onReceived(wire: Wire, msg: UnifyReq) {
        // The copy taken under the lock lets listeners be added or removed during dispatch; only
        // an id with no entry logs the error, while an emptied set dispatches nothing.
        synchronized(this) { listeners[msg.id]?.toList() }?.forEach {
            performDispatchDmcMsg(it, msg)
        } ?: BusinessLogger.getInstance().error(TAG, "No listener was found for dmc msg: ${msg.id}")
    }

    @Synchronized
    fun addListener(listener: DmcDiPushListener<*>) {
        BusinessLogger.getInstance().info(TAG, "添加DmcDiPush监听（动态注册）：${listener.javaClass.name}")
        // A listener whose target types are null is logged but never registered.
        for (msgType in listener.targetMsgTypes ?: return) {
            listeners.getOrPut(msgType) { LinkedHashSet() }.add(listener)
        }
    }

    @Synchronized
    fun addListeners(handlers: Iterable<DmcDiPushListener<*>>) {
        handlers.forEach { addListener(it) }
    }

    @Synchronized
    fun removeListener(listener: DmcDiPushListener<*>) {
        BusinessLogger.getInstance().info(TAG, "移除DmcDiPush监听（动态注册）：${listener.javaClass.name}")
        for (msgType in listener.targetMsgTypes ?: return) {
            // Emptied sets stay in the map, so their id no longer logs the missing-listener error.
            listeners[msgType]?.remove(listener)
        }
    }

    init {
        // 异步加载通过 ServiceLoader 静态注册的监听
        AsyncTaskRunner.execute {
            // Until this task runs, ids served only by these listeners find no handler and are
            // only logged.
            addInternalListeners(ServiceLoader.load(DmcDiPushListener::class.java))
        }
    }

    @Synchronized
    private fun addInternalListeners(handlers: Iterable<DmcDiPushListener<*>>) {
        handlers.forEach { addInternalListener(it) }
    }

    @Synchronized
    private fun addInternalListener(listener: DmcDiPushListener<*>) {
        BusinessLogger.getInstance().info(TAG, "添加DmcDiPush监听（静态注册）：${listener.javaClass.name}")
        for (msgType in listener.targetMsgTypes ?: return) {
            this.listeners.getOrPut(msgType) { LinkedHashSet() }.add(listener)
        }
    }

    private fun <T> performDispatchDmcMsg(listener: DmcDiPushListener<T>, req: UnifyReq) {
        try {
            val msg = DmcMsg<T>(req, listener)
            listener.onReceived(msg)
        }catch (e: Exception) {
            BusinessLogger.getInstance().error(TAG, "Failed to parse dmc msg body. ${e.localizedMessage}")
        }
    }
}
