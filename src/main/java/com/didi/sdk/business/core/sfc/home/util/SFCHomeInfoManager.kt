package com.didi.sdk.business.core.sfc.home.util

import com.sdk.poibase.model.RpcPoi
import java.util.concurrent.CopyOnWriteArraySet

/**
 * What the car-pool home knows of the driver's travel: where it starts, the tip templates that
 * describe it, and the listeners told when the start changes.
 */
object SFCHomeInfoManager {

    /** The travel tip: shown when enabled, as the title template filled with the start and the suffix with the destination. */
    class TravelInfo {
        var cityId: Int? = null
        var titleTemplate: String? = null
        var suffix: String? = null
        var isEnabled: Boolean = false
    }

    interface OnHomeTravelInfoChangedListener {
        fun onCurrentAddressChanged(address: RpcPoi?)
    }

    /**
     * Copy-on-write lets listeners add or remove themselves while being notified. Adding one twice
     * keeps a single entry.
     */
    private val listeners = CopyOnWriteArraySet<OnHomeTravelInfoChangedListener>()
    /**
     * One shared mutable instance; changes made through getTravelInfo are seen by every caller.
     */
    private val travelInfo = TravelInfo()

    var currentFromName: String? = null
        private set

    fun getTravelInfo(): TravelInfo = travelInfo

    fun setCurrentAddress(address: RpcPoi?) {
        // Set before notifying, so listeners already read the new name. A null address clears it.
        currentFromName = address?.base_info?.displayname
        listeners.forEach { it.onCurrentAddressChanged(address) }
    }

    fun addListener(listener: OnHomeTravelInfoChangedListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: OnHomeTravelInfoChangedListener) {
        listeners.remove(listener)
    }
}
