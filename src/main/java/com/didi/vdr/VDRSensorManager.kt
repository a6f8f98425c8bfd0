package com.didi.vdr

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import com.peltelin.driver.app.AppHolder
import com.peltelin.driver.util.SystemServiceUtil
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The gyroscope for dead reckoning: the calibrated and uncalibrated sensors are registered while
 * at least one listener listens, and each sample goes to every listener with its sensor time and
 * the system time.
 */
class VDRSensorManager private constructor() : SensorEventListener {

    interface SensorListener {
        fun onGyroscopeChanged(values: FloatArray, timestamp: Long, systemTime: Long)
        fun onUncalibratedGyroscopeChanged(values: FloatArray, timestamp: Long, systemTime: Long)
    }

    /**
     * Copy-on-write, so sensor events loop without the lock.
     */
    private val listeners = CopyOnWriteArraySet<SensorListener>()

    companion object {
        private val instance = VDRSensorManager()

        @JvmStatic
        fun getInstance(): VDRSensorManager = instance
    }

    private fun sensorManager(): SensorManager =
        SystemServiceUtil.getSystemService(AppHolder.getApplication(), Context.SENSOR_SERVICE) as SensorManager

    /** Throws when the device has no gyroscope. */
    @Synchronized
    fun registerListener(listener: SensorListener) {
        // Sensors are registered only for the first listener.
        if (listeners.isEmpty()) {
            val manager = sensorManager()
            val gyroscope = manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
                ?: throw IllegalStateException("no gyroscope")
            // SENSOR_DELAY_GAME asks for a rate of about 20 ms.
            manager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME)
            // The uncalibrated sensor is optional; without it, only calibrated samples arrive.
            manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE_UNCALIBRATED)?.let {
                manager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
            }
        }
        listeners.add(listener)
    }

    @Synchronized
    fun unregisterListener(listener: SensorListener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            // This one call unregisters both sensors.
            sensorManager().unregisterListener(this)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        // The framework may reuse its values array, so listeners get a copy. All listeners share
        // that one copy.
        val values = event.values.clone()
        // event.timestamp is in nanoseconds of the sensor clock; now is wall-clock milliseconds.
        val now = System.currentTimeMillis()
        for (listener in listeners) {
            // Only the uncalibrated type is split out; everything else counts as calibrated.
            if (event.sensor.type == Sensor.TYPE_GYROSCOPE_UNCALIBRATED) {
                listener.onUncalibratedGyroscopeChanged(values, event.timestamp, now)
            } else {
                listener.onGyroscopeChanged(values, event.timestamp, now)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
