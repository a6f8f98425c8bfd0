package com.didi.sdk.business.core.home.component.widgets.header

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.model.HomeDIndexResponse

/**
 * The header's data panel: one name-over-value cell per panel item.
 */
class HomeHeaderContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun refresh(data: HomeDIndexResponse.Data?) {
        // Cells are rebuilt on each refresh; null data or a null panel leaves it empty.
        removeAllViews()
        data?.dataPanel?.forEach { item ->
            addView(TextView(context).apply {
                // Width 0 with weight 1 splits the row evenly, e.g. four items each take a
                // quarter.
                layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                gravity = android.view.Gravity.CENTER
                // A missing value or name shows as an empty line, keeping the cell two lines high.
                text = "${item.value ?: ""}\n${item.name ?: ""}"
            })
        }
    }
}
