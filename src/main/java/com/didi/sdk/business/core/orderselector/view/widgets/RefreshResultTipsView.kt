package com.didi.sdk.business.core.orderselector.view.widgets

import android.content.Context
import android.util.AttributeSet
import com.didi.sdk.tools.widgets.KfTextView

/**
 * The tip that tells the result of a refresh of the order list.
 */
class RefreshResultTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : KfTextView(context, attrs)
