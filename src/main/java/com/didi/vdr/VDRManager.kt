package com.didi.vdr

import android.annotation.SuppressLint
import android.content.Context
import android.location.GnssMeasurementsEvent
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.BusinessLogger
import com.peltelin.driver.app.AppHolder
import com.peltelin.driver.util.SystemServiceUtil
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Dead reckoning's inputs from the device and the route: raw GNSS measurements (one line per
 * satellite: "svid,constellation,cn0,pseudorangeRate") go to the listeners while any listens; the
 * route under navigation is taken and not kept, as nothing here reads it.
 */
class VDRManager private constructor() {

    /**
     * Copy-on-write, so the callback can loop without the lock while add and remove change the
     * set.
     */
    private val gnssListeners = CopyOnWriteArraySet<GNSSMeasurementsListener>()

    private val callback = object : GnssMeasurementsEvent.Callback() {
        override fun onGnssMeasurementsReceived(event: GnssMeasurementsEvent) {
            // For example, svid 5, constellation 1, cn0 32.5 and rate -1.2 give the line
            // "5,1,32.5,-1.2".
            val text = event.measurements.joinToString("\n") {
                "${it.svid},${it.constellationType},${it.cn0DbHz},${it.pseudorangeRateMetersPerSecond}"
            }
            for (listener in gnssListeners) {
                listener.onGnssMeasurementsReceived(text)
            }
        }
    }

    companion object {
        private val instance = VDRManager()

        @JvmStatic
        fun getInstance(): VDRManager = instance
    }

    /**
     * Missing permission is handled by catching the SecurityException below.
     */
    @SuppressLint("MissingPermission")
    @Synchronized
    fun addGnssMeasurementsListener(listener: GNSSMeasurementsListener) {
        // Only the first listener registers the callback; events arrive on the main looper.
        if (gnssListeners.isEmpty()) {
            val manager = SystemServiceUtil.getSystemService(AppHolder.getApplication(), Context.LOCATION_SERVICE) as? LocationManager
            try {
                manager?.registerGnssMeasurementsCallback(callback, Handler(Looper.getMainLooper()))
            } catch (e: SecurityException) {
                BusinessLogger.getInstance().warn("GNSS measurements not allowed", e)
            }
        }
        gnssListeners.add(listener)
    }

    @Synchronized
    fun removeGnssMeasurementsListener(listener: GNSSMeasurementsListener) {
        // Unregisters only when the last known listener leaves; an unknown listener changes
        // nothing.
        if (gnssListeners.remove(listener) && gnssListeners.isEmpty()) {
            val manager = SystemServiceUtil.getSystemService(AppHolder.getApplication(), Context.LOCATION_SERVICE) as? LocationManager
            manager?.unregisterGnssMeasurementsCallback(callback)
        }
    }

    fun updateRouteInfo(data: ByteArray, allRouteIds: LongArray?, currentRouteId: Long) {
    }
}
