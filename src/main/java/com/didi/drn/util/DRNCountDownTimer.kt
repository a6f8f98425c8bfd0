package com.didi.drn.util

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.util.Log

/**
 * Schedule a countdown until a time in the future; [onFinish] is called
 * once the time is up.
 */
internal abstract class DRNCountDownTimer
/**
 * @param mMillisInFuture The number of millis in the future from the call
 * to [start] until the countdown is done and [onFinish] is called.
 */
(
    private val mMillisInFuture: Long) {
    private var mStopTimeInFuture: Long = 0

    /**
     * boolean representing if the timer was cancelled
     */
    private var mCancelled = false

    /**
     * Cancel the countdown.
     */
    @Synchronized fun cancel() {
        mCancelled = true
        // Clearing the flag alone is not enough; removing the pending message stops a scheduled
        // tick from firing after cancel.
        mHandler.removeMessages(MSG)
    }

    /**
     * Start the countdown.
     */
    @Synchronized fun start(): DRNCountDownTimer {
        mCancelled = false
        // A zero or negative duration calls onFinish synchronously on the calling thread, before
        // start returns.
        if (mMillisInFuture <= 0) {
            onFinish()
            return this
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture
        // The first message is immediate; it computes the full remaining time and schedules a
        // single delayed message for it.
        mHandler.sendMessage(mHandler.obtainMessage(MSG))
        return this
    }


    /**
     * Callback fired when the time is up.
     */
    abstract fun onFinish()


    // The Handler is created with the no-argument constructor, so it binds to the looper of the
    // thread constructing this timer and handleMessage runs there.
    private val mHandler = object : Handler() {

        override fun handleMessage(msg: Message) {

            // Locks the outer timer, not the Handler, so cancel() and start() cannot interleave
            // with this check-and-reschedule.
            synchronized(this@DRNCountDownTimer) {
                if (mCancelled) {
                    return
                }

                // elapsedRealtime keeps counting through deep sleep and ignores wall-clock
                // changes, so a 5000 ms timer fires 5000 ms after start even if the clock is
                // reset.
                val millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime()
                Log.d("TAG", "handleMessage() called" + msg + Thread.currentThread())
                // no intermediate ticks: wait for the remaining time in one step
                if (millisLeft <= 0) {
                    onFinish()
                } else {
                    sendMessageDelayed(obtainMessage(MSG), millisLeft)
                }
            }
        }
    }

    companion object {
        private const val MSG = 1
    }
}
