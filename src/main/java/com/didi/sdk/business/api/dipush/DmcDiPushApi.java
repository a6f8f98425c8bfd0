package com.didi.sdk.business.api.dipush;

import com.didi.sdk.business.api.BusinessLogger;
import com.didi.sdk.business.api.hundredninetyfiveanllmvjyu.PushConfig;
import com.didi.sdk.business.api.push.CommonDiPushListener;
import com.didi.sdk.business.api.push.DmcDiPushListener;
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner;
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner;
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener;
import com.didi.sdk.push.PushClient;
import com.didichuxing.foundation.spi.ServiceLoader;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The app's push entry. Once started it takes every message of the push channel and offers it to
 * the push listeners the service loader lists (DiPushListener), to the DMC dispatchers (protobuf
 * and JSON, which pass it on to the registered DMC listeners) and, as text, to the common
 * listeners whose message type equals the payload type.
 */
public final class DmcDiPushApi {

    private static final String TAG = "DmcDiPushApi";

    private static final DmcDiPushApi INSTANCE = new DmcDiPushApi();

    private final DmcDiPushListenerInner dmcDispatcher = new DmcDiPushListenerInner();
    private final HhDmcDiPushListenerInner hhDmcDispatcher = new HhDmcDiPushListenerInner();
    /**
     * A plain list: it is filled in the constructor only and never changed afterwards.
     */
    private final List<DiPushListener> pushListeners = new ArrayList<>();
    /**
     * Concurrent map and sets, so listeners may be added or removed while a dispatch walks them.
     */
    private final Map<Integer, Set<CommonDiPushListener>> commonListeners = new ConcurrentHashMap<>();
    private final Set<DmcDiPushListener<?>> registered = new CopyOnWriteArraySet<>();
    private volatile PushConfig pushConfig;

    private DmcDiPushApi() {
        // The order is the order of delivery: listeners from the service loader first, then the
        // protobuf and the JSON DMC dispatcher.
        for (DiPushListener listener : ServiceLoader.load(DiPushListener.class)) {
            pushListeners.add(listener);
        }
        pushListeners.add(dmcDispatcher);
        pushListeners.add(hhDmcDispatcher);
    }

    public static DmcDiPushApi getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the config and starts the push channel; the listeners registered for an earlier start
     * (an earlier application in this process) are dropped.
     */
    public void init(PushConfig config) {
        // Removing from the copy-on-write set inside this loop is allowed; the loop walks a
        // snapshot, and every listener also leaves both dispatchers.
        for (DmcDiPushListener<?> listener : registered) {
            unregister(listener);
        }
        // pushListeners stay: they were loaded once, in the constructor.
        commonListeners.clear();
        pushConfig = config;
        // Started after the cleanup and after the config is in place.
        PushClient.getClient().start(this::dispatch);
    }

    public PushConfig getPushConfig() {
        return pushConfig;
    }

    /**
     * Null is ignored; the listener goes to both dispatchers, each passing on the messages of its
     * own format.
     */
    public void register(DmcDiPushListener<?> listener) {
        if (listener != null) {
            registered.add(listener);
            dmcDispatcher.addListener(listener);
            hhDmcDispatcher.addListener(listener);
        }
    }

    public void unregister(DmcDiPushListener<?> listener) {
        if (listener != null) {
            registered.remove(listener);
            dmcDispatcher.removeListener(listener);
            hhDmcDispatcher.removeListener(listener);
        }
    }

    public void addDiPushListener(CommonDiPushListener listener) {
        // Grouped by the listener's single target type; adding the same listener twice keeps one
        // entry.
        commonListeners.computeIfAbsent(listener.getTargetMsgType(), type -> new CopyOnWriteArraySet<>()).add(listener);
    }

    public void removeDiPushListener(CommonDiPushListener listener) {
        // Looked up by the type the listener reports now; if that changed since it was added, it
        // stays registered.
        Set<CommonDiPushListener> listeners = commonListeners.get(listener.getTargetMsgType());
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * A listener that throws is logged and the others still get the message.
     */
    private void dispatch(int msgType, int payloadType, byte[] payload) {
        for (DiPushListener listener : pushListeners) {
            try {
                listener.onPush(msgType, payloadType, payload);
            } catch (RuntimeException e) {
                // Only RuntimeException is caught; an Error still ends the dispatch.
                BusinessLogger.getInstance().error(TAG, listener.getClass().getName() + " failed: " + e);
            }
        }
        Set<CommonDiPushListener> listeners = commonListeners.get(payloadType);
        if (listeners != null) {
            // Decoded once per message, and only when some listener waits for that type; bytes
            // that are not valid UTF-8 become replacement characters.
            String msg = new String(payload, StandardCharsets.UTF_8);
            for (CommonDiPushListener listener : listeners) {
                try {
                    listener.onReceived(msg);
                } catch (RuntimeException e) {
                    BusinessLogger.getInstance().error(TAG, listener.getClass().getName() + " failed: " + e);
                }
            }
        }
    }
}
