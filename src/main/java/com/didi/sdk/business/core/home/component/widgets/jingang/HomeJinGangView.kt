package com.didi.sdk.business.core.home.component.widgets.jingang

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.RouterManager
import com.didi.sdk.business.core.home.model.HomeDIndexResponse

/**
 * The quick links row; a link opens its URL. With the growth centre hidden it takes a top margin
 * of its own.
 */
class HomeJinGangView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun refresh(quickLinks: List<HomeDIndexResponse.Data.QuickLink>?, growthHidden: Boolean) {
        removeAllViews()
        // Hidden when the links are null or empty.
        visibility = if (quickLinks.isNullOrEmpty()) GONE else VISIBLE
        // Density is truncated before multiplying: at density 2.75 the margin is 2 × 12 = 24 px,
        // not 33.
        setPadding(0, if (growthHidden) resources.displayMetrics.density.toInt() * 12 else 0, 0, 0)
        quickLinks?.forEach { link ->
            addView(TextView(context).apply {
                layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                gravity = Gravity.CENTER
                text = link.name
                // A link without a URL does nothing on click.
                setOnClickListener { link.url?.let { RouterManager.getInstance().open(context, it) } }
            })
        }
    }
}
