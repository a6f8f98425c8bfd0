package com.didi.sdk.business.core.sfc.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.didi.sdk.business.api.OmegaTracker

/**
 * The frame of a match-order list: once it has been shown for its delay, it reports that the list
 * under its tag was seen.
 */
class SFCMatchListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var uniqueTag: String? = null
    private var delay = 0L
    /**
     * uniqueTag is read when the report runs, so a tag set after attach but before the delay still
     * counts.
     */
    private val report = Runnable { OmegaTracker.getInstance().trackEvent("hh_sfc_match_list_sw", mapOf("tag" to uniqueTag)) }

    fun setUniqueTag(tag: String) {
        uniqueTag = tag
    }

    fun setDelay(delayMs: Int) {
        delay = delayMs.toLong()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach schedules one report, and a detach before the delay cancels it. The delay is
        // 0 until setDelay.
        postDelayed(report, delay)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(report)
        super.onDetachedFromWindow()
    }
}
