/*
 * Runs a state-detection flow and publishes its progress through three LiveData streams.
 * startDetect arms a 20-second timeout and sends the detection request, and a failed request posts
 * Error to the common-state stream. The detection result arrives later as a push, which handlePush
 * parses into stateDetectData before cancelling the timeout. requestCyborgOrderAndHotMapRecommend
 * then fetches two extra datasets in parallel into stateDetectStatus and marks the flow Success
 * once detection data exists. If no push is parsed before the timeout fires, observers see Timeout
 * instead.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.core.statedetection.data.CommonDataBean
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StatePushMessage
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.net.StateDetectNet
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.AsyncTaskRunner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.launch

class StateDetectViewModel : ViewModel() {

    companion object {
        private const val TAG = "StateDetectViewModel"
        /**
         * 20 * 1000 = 20000 ms, the delay before mTimeoutRunnable posts Timeout.
         */
        private const val TIME_OUT = 20 * 1000L
    }

    private val _stateDetectCommonData = MutableLiveData<CommonDataBean>()
    val stateDetectCommonData:LiveData<CommonDataBean> = _stateDetectCommonData

    private val _stateDetectData = MutableLiveData<StateDetectBean>()
    val stateDetectData:LiveData<StateDetectBean> = _stateDetectData

    private val _stateDetectStatus = MutableLiveData<StatusResult>()
    val stateDetectStatus:LiveData<StatusResult> = _stateDetectStatus

    fun startDetect() {
        BusinessLogger.getInstance().debug(TAG, "startDetect")
        // The timer starts before the request, so it covers both the request and the wait for the
        // push. Only a successfully parsed push in handlePush removes it, and an Error posted by
        // the callbacks below leaves it armed.
        AsyncTaskRunner.postDelayed(mTimeoutRunnable, TIME_OUT)
        StateDetectNet().startDetect(object : NetRequestCallback<BaseNetResponse?> {
            override fun onReceiveResponse(orderId: String?, response: BaseNetResponse?) {
                // A response with errno 0 posts nothing, because success is signalled later by the
                // push and the follow-up requests.
                if (response == null || response.errno != 0) {
                    _stateDetectCommonData.value = CommonDataBean.Error
                }
            }

            override fun onReceiveError(orderId: String?, exception: BaseNetResponse?) {
                _stateDetectCommonData.value = CommonDataBean.Error
            }
        })
    }

    fun startLoading() {
        _stateDetectCommonData.value = CommonDataBean.Loading
    }

    fun successStatus() {
        _stateDetectCommonData.value = CommonDataBean.Success
    }

    fun handlePush(msg: String) {
        try {
            BusinessLogger.getInstance().debug(TAG, "handlePush msg: $msg")
            // The outer push is parsed first. Its strongInfo and weakInfo fields are themselves
            // JSON strings and are parsed again below; TypeToken keeps the generic List element
            // type, which a plain Class would lose.
            val stateDetectPush: StatePushMessage = Gson().fromJson(msg, StatePushMessage::class.java)

            // 将 String 转换为 List<StateDetectBean.StrongInfo>
            val strongInfoType = object : TypeToken<List<StateDetectBean.StrongInfo>>() {}.type
            val strongInfoList: List<StateDetectBean.StrongInfo>? = Gson().fromJson(stateDetectPush.strongInfo, strongInfoType)

            // 将 String 转换为 List<StateDetectBean.WeakInfo>
            val weakInfoType = object : TypeToken<List<StateDetectBean.WeakInfo>>() {}.type
            val weakInfoList: List<StateDetectBean.WeakInfo>? = Gson().fromJson(stateDetectPush.weakInfo, weakInfoType)

            // copy is called with positional arguments, so their order must follow the bean's
            // constructor parameter order.
            _stateDetectData.value = StateDetectBean().copy(
                stateDetectPush.status,
                stateDetectPush.detectId,
                stateDetectPush.type,
                strongInfoList,
                stateDetectPush.level,
                stateDetectPush.extra,
                weakInfoList,
                stateDetectPush.flag
            )
            BusinessLogger.getInstance().debug(TAG, "handlePush _stateDetectData.value:" + _stateDetectData.value)
            // The value was just assigned a new bean, so this runs whenever parsing reached this
            // point. A parse exception jumps to the catch instead, leaving the timeout armed and
            // stateDetectData unchanged.
            _stateDetectData.value?.let {
                // 接受到消息后，移除超时回调
                AsyncTaskRunner.removeCallbacks(mTimeoutRunnable)
                BusinessLogger.getInstance().debug(TAG, "handlePush removeTimeoutRunnable")
            }
        } catch (e: Exception) {
            BusinessLogger.getInstance().debug(TAG, "parse error")
            e.printStackTrace()
        }
    }

    /**
     * With needRequest false the two fetches are skipped. In both branches Success is posted only
     * if a push has already filled stateDetectData; otherwise the common state is left for the
     * timeout or a later call.
     */
    fun requestCyborgOrderAndHotMapRecommend(needRequest: Boolean) {
        BusinessLogger.getInstance().debug(TAG, "requestCyborgOrderAndHotMapRecommend needRequest:$needRequest")
        if (needRequest) {
            viewModelScope.launch {
                // supervisorScope waits for both async children; each await is wrapped separately
                // so one failing request still lets the other's data through as a null field.
                supervisorScope {
                    val cyBorgOrderJob = async {
                        StateDetectNet().fetchCyborgOrder()
                    }
                    val hotMapRecommendJob = async {
                        StateDetectNet().fetchHotMapRecommend()
                    }

                    // 等待两个接口请求完成
                    val cyBorgOrder = try {
                        cyBorgOrderJob.await()
                    } catch (e: Exception) {
                        BusinessLogger.getInstance().error(TAG, "cyBorgOrder:$e")
                        null
                    }

                    val hotMapRecommendResponse = try {
                        hotMapRecommendJob.await()
                    } catch (e: Exception) {
                        BusinessLogger.getInstance().error(TAG, "hotMapRecommend:$e")
                        null
                    }

                    // Each field is null when its request threw. For example, if only the hot-map
                    // fetch fails, StatusResult holds the order data and null.
                    _stateDetectStatus.value = StatusResult().copy(cyBorgOrder?.getData(), hotMapRecommendResponse?.getData())
                    BusinessLogger.getInstance().debug(TAG, "handlePush _stateDetectCommonData.value:" + _stateDetectStatus.value)
                    _stateDetectData.value?.let {
                        // 接收到所有后，更新状态到成功
                        _stateDetectCommonData.value = CommonDataBean.Success
                    }
                }
            }
        } else {
            _stateDetectData.value?.let {
                _stateDetectCommonData.value = CommonDataBean.Success
            }
        }
    }

    fun requestUpdateDriverFeature(updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?, callback: NetRequestCallback<BaseNetResponse>) {
        // The outcome reaches the caller through callback, not through any LiveData of this view
        // model.
        viewModelScope.launch {
            StateDetectNet().updateDriverFeature(updateFeature, callback)
        }
    }

    /**
     * The same instance must be passed to both postDelayed and removeCallbacks, or cancellation in
     * handlePush would not match the posted task.
     */
    private val mTimeoutRunnable = Runnable {
        BusinessLogger.getInstance().debug(TAG, "mTimeoutRunnable")
        _stateDetectCommonData.value = CommonDataBean.Timeout
    }

}
