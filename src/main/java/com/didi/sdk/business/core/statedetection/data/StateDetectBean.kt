package com.didi.sdk.business.core.statedetection.data

/**
 * A detection result: the blocks that stop the driver taking orders (strong) and the hints (weak).
 */
data class StateDetectBean(
        val status: Int = 0,
        val detectId: String? = null,
        val type: Int = 0,
        val strongInfo: List<StrongInfo>? = null,
        val level: Int = 0,
        val extra: String? = null,
        val weakInfo: List<WeakInfo>? = null,
        val flag: Int = 0
) {
    /** A block: its code and type, texts, time (ms) and button. */
    data class StrongInfo(val code: Int = 0, val type: Int = 0, val title: String? = null, val subtitle: String? = null,
                          val time: Long = 0, val button: Button? = null)

    /**
     * As in the other classes here, every field has a default, so Kotlin also generates a
     * no-argument constructor.
     */
    data class Button(val text: String? = null, val url: String? = null)

    /** A hint, with the driver features it offers to change. */
    data class WeakInfo(val type: Int = 0, val title: String? = null, val features: List<DriverFeature>? = null) {
        data class DriverFeature(val key: String? = null, val value: Int = 0)
    }
}
