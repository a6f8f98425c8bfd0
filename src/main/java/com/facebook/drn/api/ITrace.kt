package com.facebook.drn.api

/** Experiments and event tracking as the DRN container uses them. */
interface ITrace {
    /**
     * Each lookup names the toggle and parameter and carries the caller's own default.
     */
    fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultExperimentValue: Int): Int
    fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String
    fun getApolloStatus(key: String, defaultStatus: Boolean): Boolean
    fun hitGroup(toggleKey: String): String
    fun trace(eventId: String, attrs: Map<String, Any?>)
}
