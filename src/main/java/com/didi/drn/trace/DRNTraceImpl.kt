/*
 * Implements ITrace by reading experiment toggles from the Apollo SDK and sending events to
 * OmegaSDK. Each lookup returns the caller's default, or an empty group name, when the toggle is
 * missing or not allowed.
 */
package com.didi.drn.trace

import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.facebook.drn.api.ITrace

class DRNTraceImpl : ITrace {

    /**
     * The default survives unless the toggle exists and allows. Even then it is passed on to
     * getParam as that lookup's own fallback.
     */
    override fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultExperimentValue: Int): Int {
        var experimentValue = defaultExperimentValue
        val toggle = Apollo.getToggle(toggleKey)
        if (null != toggle) {
            if (toggle.allow()) {
                val param = toggle.getExperiment()
                experimentValue = param.getParam(paramKey, defaultExperimentValue)
            }
        }
        return experimentValue
    }

    override fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String {
        var experimentValue = defaultExperimentValue
        val toggle = Apollo.getToggle(toggleKey)
        if (null != toggle) {
            if (toggle.allow()) {
                val param = toggle.getExperiment()
                experimentValue = param.getParam(paramKey, defaultExperimentValue)
            }
        }
        return experimentValue
    }

    /**
     * Unlike the other lookups, this one uses the getToggle overload that takes a default and does
     * no null check of its own.
     */
    override fun getApolloStatus(key: String, defaultStatus: Boolean): Boolean {

        return Apollo.getToggle(key, defaultStatus).allow()
    }

    override fun hitGroup(toggleKey: String): String {
        val toggle = Apollo.getToggle(toggleKey)
        if (toggle != null && toggle.allow()) {
            val experiment = toggle.getExperiment()
            if (experiment != null) {
                return experiment.getGroupName()
            }
        }

        // An empty string means no group: the toggle is absent or not allowed, or it has no
        // experiment.
        return ""
    }

    override fun trace(eventId: String, attrs: Map<String, Any?>) {
        // The event id and attributes go to Omega unchanged, with no filtering of null values.
        OmegaSDK.trackEvent(eventId, attrs)
    }
}
