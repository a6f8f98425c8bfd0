/*
 * Provides a 30-second timeout for a network request, run on the main looper. startTimer stores
 * the callback and posts a runnable, and stopTimer removes it. If the runnable fires first, the
 * callback gets an error response with code 9000, and a flag is set that getLongTimeOut reports
 * until the next startTimer.
 */
package com.peltelin.driver.order_serving.carpool.hundredninetyfiveanhdle

import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.app.AppHolder

class TimeOutUtil {

    private val mHandler: Handler
    private val mAction: Runnable

    /**
     * Replaced on each startTimer and not cleared by stopTimer.
     */
    private var mCallBack: NetRequestCallback<out Any?>? = null

    private var mLongTimeOut = false

    init {
        mHandler = Handler(Looper.getMainLooper())
        mAction = Runnable {
            val response = BaseNetResponse(IS_LONG_TIME_OUT_ERROR_NO
                    , AppHolder.getApplication()
                    .resources.getString(R.string.driver_sdk_network_timeout_error))
            // No request object is passed, only the built timeout response.
            mCallBack?.onReceiveError(null, response)

            // Set after the callback returns, so getLongTimeOut still reads false inside
            // onReceiveError.
            mLongTimeOut = true
            BusinessLogger.getInstance().log("TimeOutUtil RUN --- time out error mLongTimeOut = $mLongTimeOut")
        }
    }

    fun startTimer(callback: NetRequestCallback<out Any?>) {
        mLongTimeOut = false
        mCallBack = callback
        // Calling startTimer twice posts the runnable twice, and removeCallbacks in stopTimer
        // cancels both.
        mHandler.postDelayed(mAction, DELAY_TIME)

        BusinessLogger.getInstance().log("TimeOutUtil startTimer() --- mLongTimeOut = $mLongTimeOut")
    }

    fun stopTimer() {
        mHandler.removeCallbacks(mAction)

        BusinessLogger.getInstance().log("TimeOutUtil stopTimer() --- ")
    }

    fun getLongTimeOut(): Boolean {
        return mLongTimeOut
    }

    companion object {
        /**
         * 30 × 1000 ms gives a 30-second delay.
         */
        const val DELAY_TIME = 30 * 1000L
        const val IS_LONG_TIME_OUT_ERROR_NO = 9000
    }
}
