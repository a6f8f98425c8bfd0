/*
 * Static helpers that run, post, delay and cancel work on the main thread through one shared
 * Handler bound to the main Looper.
 */
package com.didi.map.sdk.assistant;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThreadUtils {

    /**
     * Created at class load with the main Looper, so these helpers can be called from any thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static Looper getMainLooper() {
        return handler.getLooper();
    }

    public static void runOnMainThread(Runnable runnable) {
        if (runnable != null) {
            // On the main thread the runnable runs at once and synchronously; from any other
            // thread it is queued and runs later.
            if (Looper.myLooper() == handler.getLooper()) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    }

    /**
     * Unlike runOnMainThread, this always queues, even from the main thread, so the runnable runs
     * after the current message finishes.
     */
    public static void postToMainThread(Runnable runnable) {
        if (runnable != null) {
            handler.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // Null runnables and negative delays are dropped silently, and nothing is posted.
        if (runnable != null && delayMillis >= 0) {
            handler.postDelayed(runnable, delayMillis);
        }
    }

    /**
     * 发送post信息
     * @param what 标识
     * @param runnable 执行对象
     * @param delayMillis 延时时间
     */
    public static void postDelayed(int what, Runnable runnable, long delayMillis) {
        if (runnable != null && delayMillis >= 0) {
            // Message.obtain sets the runnable as the message callback; the what tag lets
            // removeMessages(what) cancel it without a reference to the runnable.
            Message msg = Message.obtain(handler, runnable);
            msg.what = what;
            handler.sendMessageDelayed(msg, delayMillis);
        }
    }

    public static void removeFromMainThread(Runnable runnable) {
        // Removes every pending post of this runnable, including those queued by the what-tagged
        // postDelayed.
        handler.removeCallbacks(runnable);
    }

    public static void removeMessages(int what) {
        handler.removeMessages(what);
    }


}
