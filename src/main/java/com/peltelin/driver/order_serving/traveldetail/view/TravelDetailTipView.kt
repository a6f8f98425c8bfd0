/*
 * Shows a tip banner made of a background strip, an optional icon and a text line. The layout is
 * inflated once when the view is built, and its three child views are cached in fields. After
 * that, initData fills those views from a Tips model or hides the whole banner. Every child access
 * uses a safe call, so a missing id in the layout is skipped rather than crashing.
 */
package com.peltelin.driver.order_serving.traveldetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.foundation.tools.ResourceUtil
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse

class TravelDetailTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var tipLayout: LinearLayout? = null
    private var tipIcon: NetImageView? = null
    private var tipContent: TextView? = null

    init {
        initView(context)
    }

    /**
     * Runs from init, so the cached views are set before any call to initData.
     */
    private fun initView(context: Context) {
        inflate(context, R.layout.hh_travel_detail_tips, this)
        tipLayout = findViewById(R.id.trip_detail_tips_layout)
        tipIcon = findViewById(R.id.trip_detail_tips_icon)
        tipContent = findViewById(R.id.trip_detail_tips)
    }

    /**
     * 为控件提供适配并且做显示
     */
    fun initData(tips: NTripInfoResponse.Tips?) {
        // A missing model or missing text hides the banner, even if an icon is present.
        if (tips == null || tips.tipsText == null) {
            visibility = View.GONE
            return
        }

        tipLayout?.setBackgroundColor(ResourceUtil.getColor(
            tips.backgroundColor,
            R.color.color_FFEFEF
        ))
        tipContent?.text = tips.tipsText
        tipContent?.setTextColor(ResourceUtil.getColor(
            tips.fontColor,
            R.color.color_FE2D21
        ))

        // The icon's visibility is set on both branches, so reusing the view cannot leave an
        // earlier icon showing.
        tips.tipsIcon?.let {
            tipIcon?.load(it)
            tipIcon?.visibility = View.VISIBLE
        } ?: run {
            tipIcon?.visibility = View.GONE
        }
        // Needed because an earlier call without text may have set the view to GONE.
        visibility = View.VISIBLE
    }
}
