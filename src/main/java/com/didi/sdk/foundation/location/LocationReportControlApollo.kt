/*
 * Caches the background location report switch from a toggle listener, starting at true until the
 * listener reports; a null toggle stores false.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.ApolloManager
import com.didichuxing.apollo.sdk.Toggle

object LocationReportControlApollo {

    private var cacheApollo: Boolean = true

    init {
        ApolloManager.getInstance().getToggle("hhdriver_background_location_report_switch", true) { toggle -> onSwitchChanged(toggle) }
    }

    private fun onSwitchChanged(toggle: Toggle?) {
        cacheApollo = toggle?.allow() ?: false
    }

    fun getBackgroundLocationReportApollo(): Boolean {
        return cacheApollo
    }
}
