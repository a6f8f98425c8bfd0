/*
 * Sends analytics events through OmegaSDK.trackEvent. The one-argument report always uses a fixed
 * private event key, while the public constants are exposed for callers.
 */
package com.didi.tools.jvmti.report

import com.didichuxing.omega.sdk.init.OmegaSDK

object CoreReporter : Reporter {

    const val ABILITY_COVERAGE_STATE = "ability_coverage_state"
    const val ABILITY_COVERAGE_VERSION = "ability_coverage_version"
    const val ABILITY_COVERAGE_COMPRESS_SIZE = "ability_coverage_compress_size"
    const val ABILITY_COVERAGE_CLASS_INFO = "ability_coverage_class_info"
    const val JVMTI_STATE = "jvmti_state"
    const val INFO = "info"
    const val ERROR = "error"

    const val ENABLE = "enable"
    const val DISABLE = "disable"
    private const val REPORT_KEY = "tech_jvmti_apm"

    /**
     * Forwards the key and map unchanged to OmegaSDK.trackEvent.
     */
    override fun report(key: String, info: Map<String, Any?>) {
        OmegaSDK.trackEvent(key, info)
    }

    /**
     * Forwards the map to the two-argument overload under REPORT_KEY, so callers choose only the
     * contents.
     */
    fun report(value: Map<String, Any?>) {
        this.report(REPORT_KEY, value)
    }

}
