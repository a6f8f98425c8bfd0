package com.didi.flp.v3

import com.didi.vdr.VDRSensorManager

/**
 * The fusion-v3 view of the gyroscope: calibrated samples only, from VDRSensorManager.
 */
class VDRSensorManagerV3 private constructor() {

    interface SensorListener {
        fun onGyroscopeChanged(values: FloatArray, timestamp: Long, systemTime: Long)
    }

    /**
     * One adapter per listener, so unregister hands VDRSensorManager the same object that was
     * registered.
     */
    private val adapters = HashMap<SensorListener, VDRSensorManager.SensorListener>()

    companion object {
        private val instance = VDRSensorManagerV3()

        @JvmStatic
        fun getInstance(): VDRSensorManagerV3 = instance
    }

    @Synchronized
    fun registerListener(listener: SensorListener) {
        // Registering the same listener twice reuses its adapter and registers that adapter again.
        val adapter = adapters.getOrPut(listener) {
            object : VDRSensorManager.SensorListener {
                override fun onGyroscopeChanged(values: FloatArray, timestamp: Long, systemTime: Long) =
                    listener.onGyroscopeChanged(values, timestamp, systemTime)

                /**
                 * Uncalibrated samples are not passed on.
                 */
                override fun onUncalibratedGyroscopeChanged(values: FloatArray, timestamp: Long, systemTime: Long) {
                }
            }
        }
        VDRSensorManager.getInstance().registerListener(adapter)
    }

    @Synchronized
    fun unregisterListener(listener: SensorListener) {
        // A listener that was never registered is ignored.
        adapters.remove(listener)?.let { VDRSensorManager.getInstance().unregisterListener(it) }
    }
}
