/*
 * Shows a banner for the order being served, driven by push messages while the view is attached to
 * a window. When a push carries the current order's oid, the listener stores that oid and requests
 * info for it. A non-null payload makes the view visible, registers it with the shared priority
 * manager under slot 6, fills its text and button, and starts a five-minute auto-hide. A click
 * opens the payload's jumpUrl. Detaching removes the listener, cancels the request by its stored
 * tag and drops the pending hide.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.RouterConfig
import com.didi.sdk.business.api.RouterManager
import com.didi.sdk.business.api.dipush.DmcDiPushApi
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.tools.ResourceUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.ServingTracker
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeInfo
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeBiz
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.viewcontroller.ServingViewController
import com.didi.sdk.tools.utils.StringUtils
import kotlin.jvm.JvmOverloads
import org.json.JSONObject

class DrunkWakeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Last non-null payload, read by onClick. Error or empty responses leave it unchanged.
     */
    private var mData: DrunkWakeInfo.Data? = null
    /**
     * Set only by the push listener before it requests. Passed to the show and click trackers, so
     * it stays null if getDrunkWakeInfo is called from elsewhere first.
     */
    private var mOid: String? = null
    private var currentRequestTag: Any? = null


    /**
     * Only changes visibility. The priority manager entry for slot 6 is left in place.
     */
    private val mDismissRunnable = Runnable {
        visibility = View.GONE
    }

    companion object {
        private const val TAG = "DrunkWakeView->"

        /**
         * 5 * 60 * 1000 = 300000 ms, five minutes.
         */
        private const val DEFAULT_DISMISS_TIME: Long = 5 * 60 * 1000L
    }

    init {
        // attachToRoot is true, so the layout's children become children of this FrameLayout,
        // which the findViewById calls in updateView depend on.
        LayoutInflater.from(context).inflate(R.layout.hh_main_layout_trip_drunk_wake, this, true)
        setOnClickListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered here and removed in onDetachedFromWindow, so pushes are handled only while
        // the view is attached.
        DmcDiPushApi.getInstance().addDiPushListener(mPushListener)
    }

    override fun onDetachedFromWindow() {
        DmcDiPushApi.getInstance().removeDiPushListener(mPushListener)
        val tag = currentRequestTag
        if (tag != null) {
            NetRequestManager.getInstance().cancel(tag)
        }
        // Keeps a posted hide from running after the view has left the window.
        removeCallbacks(mDismissRunnable)
        super.onDetachedFromWindow()
    }

    fun getDrunkWakeInfo(oid: String) {
        DrunkWakeBiz.requestDrunkWakeInfo(oid, mCallBack)
        currentRequestTag = Unit
    }

    private val mCallBack: NetRequestCallback<DrunkWakeInfo> = object : NetRequestCallback<DrunkWakeInfo> {
        override fun onReceiveResponse(s: String?, o: DrunkWakeInfo?) {
            onResponse(s, o)
        }

        override fun onReceiveError(type: String?, response: BaseNetResponse?) {
            visibility = GONE
            // On failure the view hides and gives up its slot 6 entry, the same cleanup as an
            // empty response.
            ServingViewController.priorityManager?.removeView(6)
            BusinessLogger.getInstance().info(
                "${TAG}requestDrunkWakeInfo onReceiveError"
            )
        }

        private fun onResponse(type: String?, data: DrunkWakeInfo?) {
            val result = data?.data
            if (result != null) {
                // Hides every other managed view first, then this view becomes visible and is
                // added under slot 6, so it ends up as the one shown.
                ServingViewController.priorityManager?.hideAllViews()
                visibility = VISIBLE
                ServingViewController.priorityManager?.addView(
                    this@DrunkWakeView, 6
                )
                mData = result
                updateView(result)
            } else {
                // Reached when the response or its data is null.
                visibility = GONE
                ServingViewController.priorityManager?.removeView(6)
            }
            BusinessLogger.getInstance().info(
                "${TAG}requestDrunkWakeInfo onReceiveResponse"
            )
        }
    }

    /**
     * Returns the oid carried by the push message when it belongs to the order currently being served.
     */
    fun getPushOid(content: String?): String? {
        if (content == null) return null
        return try {
            val jsonObject = JSONObject(content)
            // optString gives an empty value for a missing key, which the isEmpty check below
            // rejects.
            val oid = jsonObject.optString("oid")
            // With no current order, curOid is null and can never equal a non-empty oid, so the
            // result is null.
            val curOid = OrderCache.getInstance().currentOrder?.mOrderId
            if (!StringUtils.isEmpty(oid) && oid == curOid) {
                oid
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }

    }


    fun updateView(result: DrunkWakeInfo.Data) {
        ResourceUtil.setText(
            findViewById<KfTextView>(R.id.drunk_wake_tv), result.content
        )
        ResourceUtil.setText(
            findViewById<KfTextView>(R.id.drunk_wake_btn),
            result.buttonText
        )
        // Clearing before posting means each update restarts the full five-minute window rather
        // than stacking hides.
        removeCallbacks(mDismissRunnable)
        postDelayed(mDismissRunnable, DEFAULT_DISMISS_TIME)
        ServingTracker.trackDrunkWakeShow(mOid)
    }

    override fun onClick(v: View?) {
        // A null or empty jumpUrl makes the click do nothing, including no tracking.
        if (!StringUtils.isEmpty(mData?.jumpUrl)) {
            mData?.jumpUrl
                ?.let {
                    RouterManager.getInstance().open(
                        context, it, RouterConfig.Options.Builder()
                            .setMode(1).build()
                    )
                }
            ServingTracker.trackDrunkWakeClick(mOid)
        }
    }


    private val mPushListener: CommonDiPushListener = object :
        CommonDiPushListener {
        override fun onReceived(pushContent: String?) {
            // Pushes for other orders, or with unreadable content, give null and trigger no
            // request.
            val oid = getPushOid(pushContent)
            if (oid != null) {
                mOid = oid
                getDrunkWakeInfo(oid)
            }

        }

        override fun getTargetMsgType(): Int {
            return 2089
        }
    }

}
