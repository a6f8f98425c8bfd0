package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * A grid that does not scroll: it is as high as all its rows, for use inside a scroll view.
 */
class NoScrollGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GridView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
