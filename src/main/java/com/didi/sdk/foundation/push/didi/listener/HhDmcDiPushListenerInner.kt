/*
 * Hands unified-request push messages, received as JSON, to DmcDiPushListener instances filed by
 * each of their target message types. The map is filled in two ways: from ServiceLoader by a
 * background task started at construction, and by callers through addListener or addListeners.
 * removeListener takes a listener back out of the sets for its target types. Map changes and the
 * snapshot taken in onReceive hold the instance lock, but listener callbacks run after the lock is
 * released, so a callback may add or remove listeners.
 */
package com.didi.sdk.foundation.push.didi.listener

import androidx.collection.ArrayMap
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener
import com.didi.sdk.tools.utils.AsyncTaskRunner
import com.didichuxing.foundation.spi.ServiceLoader
import org.json.JSONObject

/**
 * Dmc PUSH分发逻辑（List）
 */
class HhDmcDiPushListenerInner : HhAbsNormalDiPushListener() {
    /**
     * A listener with several target types sits in several sets; a set emptied by removeListener
     * stays in the map under its key.
     */
    private val _listeners = ArrayMap<Int, MutableSet<DmcDiPushListener<*>>>()

    init {
        // 注册静态PUSH监听器
        AsyncTaskRunner.execute {
            addInternalListeners(
                ServiceLoader.load(DmcDiPushListener::class.java)
            )
        }
    }

    override fun getHhPushDataType(): Int {
        return PushMessageType.kPushMessageTypeUnifyReq.value
    }

    override fun onReceive(data: JSONObject?) {
        if (data != null) {
            // Every registered listener gets every message, whatever key it sits under; a listener
            // filed under two types is called once for the same message.
            val listeners = synchronized(this) {
                // Copying under the lock lets the loop below run without the lock while other
                // threads change the map; the LinkedHashSet drops duplicate entries.
                _listeners.values.flatMapTo(LinkedHashSet<DmcDiPushListener<*>>()) { it }
            }
            for (it in listeners) {
                performDispatchDmcMsg(it, data)
            }
        }
    }

    private fun <T> performDispatchDmcMsg(listener: DmcDiPushListener<T>, json: JSONObject) {
        try {
            // Each listener gets its own DmcMsg built from the same JSON, and a failure inside one
            // listener is only logged, so the remaining listeners still run.
            listener.onReceived(DmcMsg(json, listener))
        } catch (e: Exception) {
            BusinessLogger.getInstance().error(TAG, "Failed to parse dmc msg body. ${e.localizedMessage}")
        }
    }

    /** 手动注册监听器 */
    @Synchronized
    fun addListener(listener: DmcDiPushListener<*>) {
        BusinessLogger.getInstance().info(
            TAG,
            "添加HhDmcDiPush监听（动态注册）：${listener.javaClass.name}"
        )
        for (it in listener.targetMsgTypes) {
            // For a type not yet in the map, getOrDefault returns a fresh set, which is stored
            // here; an existing set is changed in place, and adding the same listener again leaves
            // it once.
            _listeners[it] = _listeners.getOrDefault(it, mutableSetOf())
                .apply { add(listener) }
        }
    }

    /** 手动注册监听器 */
    @Synchronized
    fun addListeners(handlers: Iterable<DmcDiPushListener<*>>) {
        // The monitor is reentrant, so the nested synchronized addListener calls do not block; the
        // whole batch is registered under one lock.
        handlers.forEach { addListener(it) }
    }

    /** 移除监听器 */
    @Synchronized
    fun removeListener(listener: DmcDiPushListener<*>) {
        BusinessLogger.getInstance().info(
            TAG,
            "移除HhDmcDiPush监听（动态注册）：${listener.javaClass.name}"
        )
        listener.targetMsgTypes.forEach {
            // A type with no set is skipped.
            _listeners[it]?.remove(listener)
        }
    }

    @Synchronized
    private fun addInternalListener(listener: DmcDiPushListener<*>) {
        BusinessLogger.getInstance().info(
            TAG,
            "添加HhDmcDiPush监听（静态注册）：${listener.javaClass.name}"
        )
        // Same filing as addListener; only the log text marks the listener as registered through
        // ServiceLoader.
        for (it in listener.targetMsgTypes) {
            _listeners[it] = _listeners.getOrDefault(it, mutableSetOf())
                .apply { add(listener) }
        }
    }

    /** 静态注册监听器 */
    @Synchronized
    private fun addInternalListeners(handlers: Iterable<DmcDiPushListener<*>>) {
        handlers.forEach { addInternalListener(it) }
    }

    companion object {
        private const val TAG = "HhDmcDiPushListenerInner"
    }
}
