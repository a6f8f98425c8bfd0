package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.ApolloSwitchProvider
import com.didichuxing.apollo.sdk.ApolloToggle

object LocationReportControlApollo {

    /**
     * Reads true until the switch callback first fires, so background reporting is allowed by
     * default.
     */
    private var cacheApollo: Boolean = true

    init {
        ApolloSwitchProvider.getInstance().getSwitch("hhdriver_background_location_report_switch", true) { toggle -> onSwitchChanged(toggle) }
    }

    private fun onSwitchChanged(toggle: ApolloToggle?) {
        // A null toggle turns reporting off, unlike the true default used before any callback.
        cacheApollo = toggle?.allow() ?: false
    }

    fun getBackgroundLocationReportApollo(): Boolean {
        return cacheApollo
    }
}
