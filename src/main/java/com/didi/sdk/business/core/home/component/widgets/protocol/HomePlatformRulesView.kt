package com.didi.sdk.business.core.home.component.widgets.protocol

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.model.HomePageInfo

/**
 * The platform rules row: the rules' title over their text.
 */
class HomePlatformRulesView(context: Context) : LinearLayout(context) {
    /**
     * Sizes are in sp: 15 for the title, 12 for the text.
     */
    private val titleTv = TextView(context).apply { textSize = 15f }
    private val contentTv = TextView(context).apply { textSize = 12f }

    init {
        orientation = VERTICAL
        // Sets its own params so the row fills the list's width.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(titleTv)
        addView(contentTv)
    }

    fun setServInfo(info: HomePageInfo.ServInfo) {
        titleTv.text = info.title
        contentTv.text = info.content
    }
}
