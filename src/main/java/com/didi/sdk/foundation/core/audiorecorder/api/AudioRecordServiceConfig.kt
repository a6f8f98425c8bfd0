package com.didi.sdk.foundation.core.audiorecorder.api

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 录音服务依赖的宿主环境与业务服务，由业务层实现。
 */
interface AudioRecordServiceConfig {
    val appContext: Context
    val isDebuggable: Boolean
    /**
     * May be null when no activity is in front.
     */
    val topActivity: FragmentActivity?
    val bizManagers: AudioRecordBizManagers

    /**
     * Every manager may be null. The delegates then answer with false, drop registrations, or fail
     * at once.
     */
    interface AudioRecordBizManagers {
        val passportManager: BizPassportManager?
        val onlineStateManager: BizOnlineStateManager?
        val orderServingManager: BizOrderServingManager?
        val ttsService: TtsService?
        val eventTracker: BizEventTracker?
        val logger: BizLogger?
        val viewService: BizViewService?
        val audioUploader: BizAudioUploader?

        interface BizPassportManager {
            // The delegate reports logged out when no passport manager is supplied.
            fun isLogin(): Boolean
            fun registerLoginStateChangedListener(listener: LoginStateChangedListener)
            fun unregisterLoginStateChangedListener(listener: LoginStateChangedListener)

            interface LoginStateChangedListener {
                fun onLoginStateChanged(isLogin: Boolean)
            }
        }

        interface BizOnlineStateManager {
            fun isOnline(): Boolean
            fun registerOnlineStateChangedListener(listener: OnlineStateChangedListener)
            fun unregisterOnlineStateChangedListener(listener: OnlineStateChangedListener)

            interface OnlineStateChangedListener {
                // triggeredBySetOnline tells apart a change made by setting online from one that
                // came about another way.
                fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean)
            }
        }

        interface BizOrderServingManager {
            fun isServing(): Boolean
            fun registerTravelServingStateChangedListener(listener: TravelServingStateChangedListener)
            fun unregisterTravelServingStateChangedListener(listener: TravelServingStateChangedListener)
            fun registerOrderOrStateChangedListener(listener: OrderOrStateChangedListener)
            fun unregisterOrderOrStateChangedListener(listener: OrderOrStateChangedListener)

            interface TravelServingStateChangedListener {
                fun onTravelBegin()
                // order may be null. When present, its id tags the recording that is stopped.
                fun onTravelEnd(order: BizOrder?)
            }

            interface OrderOrStateChangedListener {
                /**
                 * The controller keeps the latest orderId it is given and tags later recordings
                 * with it.
                 */
                fun onOrderOrStateChanged(order: BizOrder)
            }

            interface BizOrder {
                val orderId: String
            }
        }

        interface TtsService {
            fun registerTtsListener(listener: TtsListener)
            fun unregisterTtsListener(listener: TtsListener)

            interface TtsListener {
                // ttsData may be null. len gives the number of valid bytes.
                fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int)
                fun onTtsStop(taskId: Int)
            }
        }

        interface BizEventTracker {
            fun trackEvent(eventId: String, params: Map<String, Any?>)
        }

        interface BizLogger {
            fun info(msg: String)
        }

        interface BizViewService {
            fun createPermissionFloatCardView(context: Context): BizPermissionFloatCardView
            /**
             * Returning null means no dialog is shown. MicPermissionChecker then asks the system
             * directly.
             */
            fun showPermissionDialog(page: FragmentActivity, title: String, content: String, onConfirm: () -> Unit, onCancel: () -> Unit): BizDialog?

            interface BizDialog {
                fun dismiss()
            }

            interface BizPermissionFloatCardView {
                /**
                 * May be null when no view could be built.
                 */
                val view: View?
                fun setTitle(title: String?): BizPermissionFloatCardView
                fun setContent(content: String?): BizPermissionFloatCardView
            }
        }

        interface BizAudioUploader {
            /**
             * Each call should end in exactly one callback. The controller queues a record for
             * retry on onFailed or on a nonzero errno.
             */
            fun upload(record: RecordResult, callback: UploadCallback)

            interface UploadCallback {
                fun onSucceed(response: UploadResponse)
                fun onFailed()
            }

            /**
             * errno 0 in the response is success. Any other value is handled as a failed upload.
             */
            open class UploadResponse : BaseNetResponse()
        }
    }
}
