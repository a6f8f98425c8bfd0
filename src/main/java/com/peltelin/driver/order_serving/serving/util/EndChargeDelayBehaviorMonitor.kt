/*
 * Watches one in-service order near its destination and broadcasts
 * ACTION_END_CHARGE_BEHAVIOR_TIMEOUT when the driver either lingers within range for a set time or
 * moves out of range without ending the charge. newInstance applies a remote policy toggle and a
 * per-order set so that each order gets at most one monitor. start registers this receiver for
 * order-end and logout broadcasts, builds two detectors and polls the location every three
 * seconds, passing each straight-line distance to both. Any matching end broadcast calls stop,
 * which cancels the polling and unregisters the receiver.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.map.mappoiselect.util.GeoUtils
import com.didi.sdk.tools.utils.AsyncTaskRunner
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture

/**
 * The destination coordinates are kept so each tick measures from the same point,
 * distanceDetectThreshold is in the same units as GeoUtils.calculateDistance, and
 * detectDurationInMillis is already in milliseconds.
 */
class EndChargeDelayBehaviorMonitor(
    private val orderIdToMonitor: String,
    private val destLng: Double,
    private val destLat: Double,
    private val distanceDetectThreshold: Int,
    private val detectDurationInMillis: Int
) : BroadcastReceiver() {

    companion object {
        private const val TAG = "EndChargeDelayBehaviorMonitor"

        // for behavior enum
        const val BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE = 1
        const val BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE = 2
        const val BEHAVIOR_NONE = 3

        const val ACTION_END_CHARGE_BEHAVIOR_TIMEOUT = "action_end_charge_behavior_timeout"

        const val EXTRA_KEY_BEHAVIOR = "behavior"

        private const val DISTANCE_DETECT_THRESHOLD = 200
        private const val DETECT_INTERVAL_IN_MILLIS = 3 * 1000L
        private const val DETECT_DURATION = 3 * 60

        private const val DISTANCE_THRESHOLD = 200


        //避免对同一个订单重复开启监控
        private val monitorOrderCache = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

        @JvmStatic
        fun newInstance(order: NOrderInfo, distance: Int): EndChargeDelayBehaviorMonitor? {
            if (!order.isServing()) {
                return null
            }
            //获取节流policy
            val policy = ApolloManager.getInstance().getToggle("hh_driver_going_endcharge_policy")
            if (policy.allow()) {
                // 判断距目的地是否在policy规定的范围内
                if (distance > policy.experiment?.getParam("distance_a",200)?:DISTANCE_DETECT_THRESHOLD) {
                    return null
                }
                //policy distance_b
                val distanceDetectThreshold = policy.experiment?.getParam("distance_b",200)?:DISTANCE_DETECT_THRESHOLD

                //servce stay x policy
                val StayXTime = (policy.experiment?.getParam("stay_x",180)?:DETECT_DURATION)

                val lastLocation = LocationProvider.lastLocation()

                //计算当前位置距离目的地的直线的距离
                if (lastLocation != null && GeoUtils.calculateDistance(order.mToLng, order.mToLat,
                        lastLocation.longitude, lastLocation.latitude).toLong() >= distanceDetectThreshold) {
                    return null
                }

                BusinessLogger.getInstance().info(TAG, "开启监控")

                // The log above is written even when this cache check then returns null for a
                // repeat order.
                if (monitorOrderCache.contains(order.mOrderId)) {
                    return null
                }
                monitorOrderCache.add(order.mOrderId)
                return EndChargeDelayBehaviorMonitor(order.mOrderId, order.mToLng,
                    order.mToLat, distanceDetectThreshold, StayXTime * 1000)
            }
            return null
        }
    }

    private val _detectors: MutableList<Detector> by lazy {
        mutableListOf()
    }

    private var _started = false

    private var _futureTask: ScheduledFuture<*>? = null


    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "action_order_status_changed" -> {
                val oid = intent.getStringExtra("parameter_order_change_oid")
                // A missing status extra falls back to 12, and any status other than 4 for the
                // watched order stops monitoring.
                val status = intent.getIntExtra("parameter_order_change_status", 12)
                if (orderIdToMonitor == oid && 4 != status) {
                    stop()
                }
            }
            "action_end_charge_success", "action_order_canceled_by_driver", "action_order_cancel_by_passenger" -> {
                val oid = intent.getStringExtra("params_oid")
                if (oid == orderIdToMonitor) {
                    stop()
                }
            }
            "didi.intent.action.loginOut_success", "action_order_serving_activity_finished" -> {
                // These two actions stop the monitor regardless of which order they concern.
                stop()
            }
        }
    }


    /**
     * A second call while running returns early, so the receiver and task are not registered
     * twice.
     */
    fun start() {
        if (_started) {
            return
        }

        BroadcastHelper.registerReceiver(this, "action_end_charge_success", "action_order_status_changed",
            "action_order_canceled_by_driver", "action_order_cancel_by_passenger",
            "action_order_serving_activity_finished", "didi.intent.action.loginOut_success")
        _started = true
        // Both detectors are built here, so the stay-around deadline is counted from start, not
        // from newInstance.
        _detectors.add(StayAroundDestDetector(detectDurationInMillis, distanceDetectThreshold))
        _detectors.add(StayAwayFromDestDetector(distanceDetectThreshold))

        // The first check runs three seconds after start and then every three seconds; ticks with
        // no location do nothing.
        _futureTask = AsyncTaskRunner.scheduleAtFixedRate({
            val lastLocation = LocationProvider.lastLocation()
            if (lastLocation != null) {
                BusinessLogger.getInstance().info(
                    TAG,
                    "目的地经纬度——lat："+ destLat +"  lng："+ destLng +" 司机经纬度——lat："+lastLocation.latitude +"  lng："+ lastLocation.longitude
                )
                val distance =
                    GeoUtils.calculateDistance(destLng, destLat, lastLocation.longitude, lastLocation.latitude).toLong()
                for (detector in _detectors) {
                    detector.detect(distance)
                }
            }
        }, DETECT_INTERVAL_IN_MILLIS, DETECT_INTERVAL_IN_MILLIS)
    }

    private fun stop() {
        if (!_started) {
            return
        }
        _started = false
        // Passing true allows a check already running to be interrupted.
        _futureTask?.cancel(true)
        BroadcastHelper.unregisterReceiver(this)
    }

    /**
     * Checks the distance to dest until a behavior is detected, and notifies it once
     */
    private abstract class Detector {

        private var _finishFlag = false

        /**
         * Once performDetect returns true, later calls do nothing, so each detector reports at
         * most once.
         */
        fun detect(distance: Long) {
            if (_finishFlag) {
                return
            }
            _finishFlag = performDetect(distance)
        }

        protected abstract fun performDetect(distance: Long): Boolean

        /**
         * Only the behavior code travels in the broadcast; no order id is added.
         */
        protected fun notifyBehaviorDetected(behaviorEnum: Int) {
            BroadcastHelper.sendBroadcast(ACTION_END_CHARGE_BEHAVIOR_TIMEOUT, { intent ->
                intent.putExtra(EXTRA_KEY_BEHAVIOR, behaviorEnum)
                return@sendBroadcast intent
            })
        }
    }

    /**
     *  Detect behavior stay around dest without end charge after pre-defined duration.
     */
    private class StayAroundDestDetector(private val detectDurationInMillis: Int, private val distanceThreshold: Int) : Detector() {

        private val detectEndTimePoint = SystemClock.elapsedRealtime() + detectDurationInMillis

        /**
         * With threshold 200 and duration 180000, a driver who stays within 200 past the deadline
         * triggers behavior 1; first measuring 250 ends this detector silently instead.
         */
        override fun performDetect(distance: Long): Boolean {
            // If distance exceed threshold, stop detector
            if (distance > distanceThreshold) {
                return true
            }
            if (SystemClock.elapsedRealtime() > detectEndTimePoint) {
                notifyBehaviorDetected(BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE)
                return true
            }
            return false
        }
    }

    /**
     * Shares the threshold with StayAroundDestDetector, so on the tick where distance first
     * exceeds it this one broadcasts behavior 2 while the other ends silently.
     */
    private class StayAwayFromDestDetector(private val distanceThreshold: Int) : Detector() {

        override fun performDetect(distance: Long): Boolean {
            if (distance > distanceThreshold) {
                notifyBehaviorDetected(BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE)
                return true
            }
            return false
        }
    }
}
