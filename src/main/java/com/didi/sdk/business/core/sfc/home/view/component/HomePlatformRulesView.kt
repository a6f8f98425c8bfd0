package com.didi.sdk.business.core.sfc.home.view.component

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The car-pool platform rules: one line per rule.
 */
class HomePlatformRulesView(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setRules(rules: List<String>?) {
        // Old lines are removed first, so a null or empty list leaves the view empty.
        removeAllViews()
        rules?.forEach { rule -> addView(TextView(context).apply { text = rule; textSize = 12f }) }
    }
}
