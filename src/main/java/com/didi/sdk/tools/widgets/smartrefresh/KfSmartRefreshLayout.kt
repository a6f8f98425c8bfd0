package com.didi.sdk.tools.widgets.smartrefresh

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The pull-to-refresh container of a list.
 */
class KfSmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
