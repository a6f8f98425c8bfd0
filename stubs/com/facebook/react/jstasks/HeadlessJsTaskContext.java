/*
 * Stand-in for React Native (not served by any registry); no JS engine runs here. A started task gets the next id and its listeners are told
 * it started; with no engine to run it, it finishes at once.
 */
package com.facebook.react.jstasks;

import com.facebook.react.bridge.ReactContext;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class HeadlessJsTaskContext {

    private static final Map<ReactContext, HeadlessJsTaskContext> INSTANCES = new WeakHashMap<>();

    private final AtomicInteger mLastTaskId = new AtomicInteger();
    private final List<HeadlessJsTaskEventListener> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized HeadlessJsTaskContext getInstance(ReactContext context) {
        HeadlessJsTaskContext taskContext = INSTANCES.get(context);
        if (taskContext == null) {
            taskContext = new HeadlessJsTaskContext();
            INSTANCES.put(context, taskContext);
        }
        return taskContext;
    }

    public void addTaskEventListener(HeadlessJsTaskEventListener listener) {
        mListeners.add(listener);
    }

    public int startTask(HeadlessJsTaskConfig config) {
        int taskId = mLastTaskId.incrementAndGet();
        for (HeadlessJsTaskEventListener listener : mListeners) {
            listener.onHeadlessJsTaskStart(taskId);
        }
        // Finish comes at once here; React Native waits for the JS task or its timeout.
        for (HeadlessJsTaskEventListener listener : mListeners) {
            listener.onHeadlessJsTaskFinish(taskId);
        }
        return taskId;
    }
}
