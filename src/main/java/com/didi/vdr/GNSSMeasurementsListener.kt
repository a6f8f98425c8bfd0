package com.didi.vdr

/**
 * Receives each batch of raw GNSS measurements as text (null when the batch could not be read).
 */
interface GNSSMeasurementsListener {
    /**
     * VDRManager calls this on the main thread.
     */
    fun onGnssMeasurementsReceived(eventArgs: String?)
}
