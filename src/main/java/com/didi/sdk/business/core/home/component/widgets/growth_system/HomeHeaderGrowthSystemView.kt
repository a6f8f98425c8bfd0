package com.didi.sdk.business.core.home.component.widgets.growth_system

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.model.HomeDIndexResponse

/**
 * The header's growth centre: its title over the stage labels of the driver's growth levels.
 */
class HomeHeaderGrowthSystemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val titleTv = TextView(context)
    private val labelView = GrowthSystemTextLabelView(context)

    init {
        orientation = VERTICAL
        addView(titleTv)
        // The labels take the full width under the title.
        addView(labelView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun refresh(growthCenter: HomeDIndexResponse.Data.GrowthCenter) {
        titleTv.text = growthCenter.title
        val progress = growthCenter.growthLevelInfo?.growthLevelProgress
        // With no progress info there are no labels and the stage is 0.
        labelView.setStageLabels(progress?.growthLevels ?: emptyList(), progress?.currentStage ?: 0)
    }
}
