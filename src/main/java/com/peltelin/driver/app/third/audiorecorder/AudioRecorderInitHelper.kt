package com.peltelin.driver.app.third.audiorecorder

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.DialogServiceManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.business.api.UserInfoProvider2
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestManager
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Sets the recording service up at start: the record config (the driver's record id and the audio
 * folder), then the service over the app's own providers.
 */
object AudioRecorderInitHelper {

    private const val TAG = "AudioRecorderInitHelper"

    /**
     * These live on the object, not on the managers instance, so onServingPage reaches every
     * listener the recorder registered. Iteration runs over a snapshot, so a listener may
     * unregister during forEach. Adding the same listener twice keeps one entry.
     */
    private val travelListeners = CopyOnWriteArraySet<AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener>()
    private val orderListeners = CopyOnWriteArraySet<AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener>()

    @JvmStatic
    fun init(app: Application) {
        loadRecordConfig(LoadRecordConfigCallbackImpl(app))
    }

    private fun loadRecordConfig(callback: LoadRecordConfigCallback) {
        // A null uid gives an empty record id rather than failing.
        val config = BizAudioRecordConfig(UserInfoProvider2.getInstance().uid ?: "", AudioDirectoryFactory().absolutePath)
        log("record config loaded: $config")
        // The config is built on the spot, so the callback runs before init returns. There is no
        // failure path.
        callback.onSucceed(config)
    }

    /**
     * The serving page shows [order] in its state, or closes ([closed]): the recorder's listeners
     * hear the order, and the trip's begin or end while the order is being served.
     */
    @JvmStatic
    fun onServingPage(order: NOrderInfo, closed: Boolean) {
        // Only the order id reaches the recorder, in a new object on each call.
        val bizOrder = object : AudioRecordBizManagers.BizOrderServingManager.BizOrder {
            override val orderId: String = order.mOrderId
        }
        // A closing page sends no order change, only the trip end below.
        if (!closed) orderListeners.forEach { it.onOrderOrStateChanged(bizOrder) }
        // Trip events go out only for an order in serving state: begin when the page opens, end
        // with the order when it closes. For example, an arrived order sends no trip event on
        // either side.
        if (order.isServing) travelListeners.forEach { if (closed) it.onTravelEnd(bizOrder) else it.onTravelBegin() }
    }

    @JvmStatic
    fun log(msg: String) {
        BusinessLogger.getInstance().info(TAG, msg)
    }

    interface LoadRecordConfigCallback {
        fun onSucceed(recordConfig: BizAudioRecordConfig)
    }

    class BizAudioRecordConfig(val recordId: String, val recordPath: String) : AudioRecordConfig() {
        override fun toString(): String = "BizAudioRecordConfig(recordId=$recordId, recordPath=$recordPath)"
    }

    /**
     * The recorder's view of the app: sign-in, the serving order, tracking, logging, its views and
     * the upload of finished recordings to the driver API (dUploadRecord). The app has no online
     * state or speech events to hand on yet.
     */
    class BizAudioRecordBizManagers(private val config: BizAudioRecordConfig) : AudioRecordBizManagers {

        /**
         * This registers with the app's login provider once, when the managers object is built. It
         * passes each change on to every recorder listener.
         */
        override val passportManager: AudioRecordBizManagers.BizPassportManager = object : AudioRecordBizManagers.BizPassportManager,
            UserInfoProvider.LoginStateChangedListener {
            private val listeners = CopyOnWriteArraySet<AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener>()

            init {
                UserInfoProvider.getInstance().addLoginStateListener(this)
            }

            override fun isLogin(): Boolean = UserInfoProvider.getInstance().isLogin

            override fun registerLoginStateChangedListener(listener: AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener) {
                listeners.add(listener)
            }

            override fun unregisterLoginStateChangedListener(listener: AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener) {
                listeners.remove(listener)
            }

            override fun onLoginStateChanged(isLogin: Boolean) = listeners.forEach { it.onLoginStateChanged(isLogin) }
        }

        override val onlineStateManager: AudioRecordBizManagers.BizOnlineStateManager? = null

        override val orderServingManager = object : AudioRecordBizManagers.BizOrderServingManager {
            // This is false when there is no current order.
            override fun isServing(): Boolean = OrderCache.getInstance().currentOrder?.isServing == true
            // The serving listeners go to the object-level sets that onServingPage notifies.
            override fun registerTravelServingStateChangedListener(listener: AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener) {
                travelListeners.add(listener)
            }

            override fun unregisterTravelServingStateChangedListener(listener: AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener) {
                travelListeners.remove(listener)
            }

            override fun registerOrderOrStateChangedListener(listener: AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener) {
                orderListeners.add(listener)
            }

            override fun unregisterOrderOrStateChangedListener(listener: AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener) {
                orderListeners.remove(listener)
            }
        }

        override val ttsService: AudioRecordBizManagers.TtsService? = null

        override val eventTracker = object : AudioRecordBizManagers.BizEventTracker {
            override fun trackEvent(eventId: String, params: Map<String, Any?>) =
                OmegaTracker.getInstance().trackEvent(eventId, params)
        }

        override val logger = object : AudioRecordBizManagers.BizLogger {
            override fun info(msg: String) = log(msg)
        }

        override val viewService = object : AudioRecordBizManagers.BizViewService {
            override fun createPermissionFloatCardView(context: Context) = BizPermissionFloatCardViewImpl(context)

            override fun showPermissionDialog(page: FragmentActivity, title: String, content: String, onConfirm: () -> Unit, onCancel: () -> Unit): AudioRecordBizManagers.BizViewService.BizDialog {
                // Action types 1 and 0 tie these buttons to the callback below.
                val info = DialogServiceProvider.DialogInfo.Builder().setTitle(title).setContent(content)
                    .addButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setText(page.getString(R.string.confirm)).setActionType(1).build())
                    .addButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setText(page.getString(R.string.cancel)).setActionType(0).build())
                    .build()
                // Every action other than 1 runs onCancel.
                return BizDialogImpl(DialogServiceManager.getInstance().showDialog(page, info) { action, _, _ -> if (action == 1) onConfirm() else onCancel() })
            }
        }

        override val audioUploader = object : AudioRecordBizManagers.BizAudioUploader {
            override fun upload(record: RecordResult, callback: AudioRecordBizManagers.BizAudioUploader.UploadCallback) {
                // record_id prefers the current uid and falls back to the id fixed in the config
                // at start only when the uid is now null.
                NetRequestManager.getInstance().send(
                    NetRequest.Builder()
                        .host(UserInfoProvider2.getInstance().baseUrl)
                        .path("dUploadRecord")
                        .addParam("record_id", UserInfoProvider2.getInstance().uid ?: config.recordId)
                        .addParam("oid", record.orderId)
                        .addParam("start_time", record.startTime)
                        .addParam("duration", record.duration)
                        .addParam("file", record.zipFileLocalPath)
                        .build(),
                    UploadNetCallback(callback)
                )
            }
        }
    }
}
