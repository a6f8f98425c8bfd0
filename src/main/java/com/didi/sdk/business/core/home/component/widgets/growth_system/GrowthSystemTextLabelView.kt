/*
 * Shows a horizontal row of one-line text labels, one per growth level, coloured by whether each
 * level is at or before the current stage. setStageLabels rebuilds the whole row on every call.
 * createLabelView builds each cell with equal weight, so the labels share the row width evenly.
 */
package com.didi.sdk.business.core.home.component.widgets.growth_system

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import com.didi.sdk.business.core.home.model.HomeDIndexResponse.Data.GrowthCenter.GrowthLevelInfo.GrowthLevelProgress.GrowthLevel

class GrowthSystemTextLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    //当前阶段以及已经通过了的文字颜色
    private val activeTextColor = Color.parseColor("#683920")
    //未达到的文字颜色
    private val inactiveTextColor = Color.parseColor("#967665")

    init {
        orientation = HORIZONTAL
    }

    /**
     * currentStage is compared with the zero-based list index. For example, with three levels and
     * currentStage 1, labels 0 and 1 are active and label 2 is inactive. An empty list leaves the
     * row empty.
     */
    fun setStageLabels(
        labels: List<GrowthLevel>,
        currentStage: Int
    ) {
        // Clearing first stops repeated calls from adding a second set of labels.
        removeAllViews()
        labels.forEachIndexed { index, item ->
            addView(createLabelView(item.levelName, index, currentStage))
        }
    }

    private fun createLabelView(text: String, position: Int, currentStage: Int): TextView {
        return TextView(context).apply {
            // Width 0 with weight 1 splits the row's width equally across all labels, whatever
            // their count.
            layoutParams = LayoutParams(
                /* width = */ 0,
                /* height = */ LayoutParams.WRAP_CONTENT,
                /* weight = */ 1f
            )
            gravity = Gravity.CENTER
            maxLines = 1
            // Limiting the text to five ems and ending with an ellipsis shortens long level names
            // instead of wrapping them.
            maxEms = 5
            ellipsize = TextUtils.TruncateAt.END
            isSingleLine = true
            textSize = 12f
            setText(text)
            setTextColor(
                when {
                    position <= currentStage -> activeTextColor
                    else -> inactiveTextColor
                }
            )
        }
    }

}
