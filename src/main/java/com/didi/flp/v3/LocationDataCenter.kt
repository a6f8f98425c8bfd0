/*
 * Collects inputs for the location filter behind JniUtils: IMU readings from two sensor managers,
 * GNSS measurements, GPS fixes, route guidance data, order state, wifi locations and the device
 * model. Each listener is built lazily on first use and then reused, so start and stop calls pass
 * the same instance. GPS fixes may have their coordinates rewritten on the caller's thread before
 * being queued. Route bytes and route IDs are also pushed straight to VDRManager on the caller's
 * thread, alongside the queued native update.
 */
package com.didi.flp.v3

import android.location.Location
import android.os.Build
import com.didi.flp.utils.ApolloProxy
import com.didi.sdk.business.api.BusinessLogger
import com.didi.vdr.VDRSensorManager
import com.didi.vdr.VDRManager
import com.didi.vdr.GNSSMeasurementsListener
import com.didi.flp.v3.jni.JniUtils
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation
import com.didichuxing.coordinate.transform.CoordinateTransform

/**
 * Sensor, GNSS and route inputs all go through eskfWorkThreadDispatcher, so the native filter is
 * only fed from that worker, in the order the calls arrive.
 */
object LocationDataCenter {

    /**
     * Built once, so the instance that startIMUListener registers is the same one stopIMUListener
     * unregisters.
     */
    private val mVDRSensorListenerDelegate = lazy {
        object : VDRSensorManager.SensorListener {
            override fun onGyroscopeChanged(values: FloatArray, timestamp: Long, systemTime: Long) {
                eskfWorkThreadDispatcher
                    .execute(GyroscopeUpdateRunnable(values, timestamp, systemTime))
            }

            /**
             * Uncalibrated readings reach the same native updateGyroscope call as calibrated ones;
             * only the Runnable class differs.
             */
            override fun onUncalibratedGyroscopeChanged(values: FloatArray, timestamp: Long, systemTime: Long) {
                eskfWorkThreadDispatcher
                    .execute(GyroscopeUpdateCopyRunnable(values, timestamp, systemTime))
            }
        }
    }
    /**
     * Only the calibrated gyroscope callback is overridden here, and it posts a lambda rather than
     * a Runnable class.
     */
    private val mVDRSensorListenerV3Delegate = lazy {
        object : VDRSensorManagerV3.SensorListener {
            override fun onGyroscopeChanged(values: FloatArray, timestamp: Long, systemTime: Long) {
                eskfWorkThreadDispatcher.execute {
                    JniUtils.updateGyroscope(values, timestamp, systemTime)
                }
            }
        }
    }
    private val gnssMeasurementsListenerDelegate = lazy {
        object : GNSSMeasurementsListener {
            override fun onGnssMeasurementsReceived(eventArgs: String?) {
                eskfWorkThreadDispatcher.execute {
                    // A null payload still queues a task, but that task sends nothing to the
                    // native side.
                    eventArgs?.let { JniUtils.setGNSSMeasurements(it) }
                }
            }
        }
    }

    fun startIMUListener(): Boolean {
        // Any Throwable from getInstance or registration, Errors included, turns into false, and
        // the cause is discarded.
        return try {
            VDRSensorManager.getInstance()
                .registerListener(getMVDRSensorListener())
            true
        } catch (throwable: Throwable) {
            false
        }
    }

    /**
     * Unlike start, this is not wrapped, so a failure here propagates to the caller.
     */
    fun stopIMUListener() {
        VDRSensorManager.getInstance()
            .unregisterListener(getMVDRSensorListener())
    }

    fun startIMUListenerV3(): Boolean {
        return try {
            VDRSensorManagerV3.getInstance()
                .registerListener(getMVDRSensorListenerV3())
            true
        } catch (throwable: Throwable) {
            false
        }
    }

    fun stopIMUListenerV3() {
        VDRSensorManagerV3.getInstance()
            .unregisterListener(getMVDRSensorListenerV3())
    }

    fun startGNSSListener() {
        // Start and stop each read this flag afresh, so they only pair up when it has the same
        // value at both calls.
        if (ApolloProxy.getInstance().getFlpConfig().gnssMeasurementsEnabled) {
            VDRManager.getInstance().addGnssMeasurementsListener(gnssMeasurementsListener)
            BusinessLogger.getInstance().log("addGnssMeasurementsListener")
        }
    }

    fun stopGNSSListener() {
        if (ApolloProxy.getInstance().getFlpConfig().gnssMeasurementsEnabled) {
            VDRManager.getInstance().removeGnssMeasurementsListener(gnssMeasurementsListener)
            BusinessLogger.getInstance().log("removeGnssMeasurementsListener")
        }
    }

    fun updateGps(location: Location) {
        // Transform the coordinates in place unless the config turns it off
        if (!ApolloProxy.getInstance().getFlpConfig().skipCoordinateTransform) {
            // Arguments go in as longitude, latitude, altitude; only the first two result entries
            // are written back, so altitude stays as received.
            val wgsDate = CoordinateTransform.transform(
                location.longitude, location.latitude, location.altitude
            )
            location.longitude = wgsDate[0]
            location.latitude = wgsDate[1]
        }
        // Queued after the rewrite, so the worker sees transformed coordinates, or the original
        // ones when the config skips the transform.
        eskfWorkThreadDispatcher.execute { JniUtils.updateGps(location) }
    }

    fun setNaviStopInfo(flag: Int) {
        eskfWorkThreadDispatcher.execute { JniUtils.setNaviStopInfo(flag) }
    }

    fun setRGData(data: ByteArray) {
        eskfWorkThreadDispatcher.execute { JniUtils.setRGData(data) }
        // VDRManager gets the route bytes with an empty ID array and -1 as the current route ID,
        // synchronously, while the native update is only queued.
        VDRManager.getInstance().updateRouteInfo(data, longArrayOf(), -1L)
    }

    fun updateRouteIds(allRouteID: LongArray?, currentRouteID: Long) {
        eskfWorkThreadDispatcher.execute { JniUtils.updateRouteIds(allRouteID, currentRouteID) }
        // Mirrors setRGData: here the bytes are empty and the IDs are real; allRouteID may be null
        // and is passed through as is.
        VDRManager.getInstance().updateRouteInfo(byteArrayOf(), allRouteID, currentRouteID)
    }

    fun setOrderStageInfo(orderStage: Int) {
        eskfWorkThreadDispatcher.execute { JniUtils.setOrderStageInfo(orderStage) }
    }

    fun setDidiWifiLocation(didiWifiLocation: DidiWifiLocation) {
        // When wifi-location navigation is off, the location is logged and dropped without ever
        // being queued.
        if (!ApolloProxy.isOpenWifiLocationNav()) {
            BusinessLogger.getInstance().log("[FLP] --> isOpenWifiLocationNav:false")
            return
        }
        eskfWorkThreadDispatcher.execute { JniUtils.setDidiWifiLocation(didiWifiLocation) }
    }

    fun setOrderIdInfo(orderStartFlag: Int, orderId: String) {
        eskfWorkThreadDispatcher.execute { JniUtils.setOrderIdInfo(orderStartFlag, orderId) }
    }

    fun setDeviceModel() {
        // Build.MODEL is read when the task runs on the worker, not when this method is called.
        eskfWorkThreadDispatcher.execute { JniUtils.setDeviceModel(Build.MODEL) }
    }

    /**
     * Reading this property creates the listener if needed, so stopGNSSListener can create one
     * that was never added.
     */
    private val gnssMeasurementsListener: GNSSMeasurementsListener
        get() = gnssMeasurementsListenerDelegate.value

    private fun getMVDRSensorListener(): VDRSensorManager.SensorListener = mVDRSensorListenerDelegate.value

    private fun getMVDRSensorListenerV3(): VDRSensorManagerV3.SensorListener = mVDRSensorListenerV3Delegate.value

}
