package com.didi.sdk.business.core.sfc.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.core.sfc.home.model.SelectItem
import com.didi.sdk.business.core.sfc.home.model.SortItem
import com.didi.sdk.business.core.sfc.home.model.TabItem

/**
 * The filter chips of an order list tab. A chip with sorts or choices moves to the next one on a
 * tap; any other chip asks the page to pick a value, which the page then shows on the chip.
 */
class SFCFilterLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface ItemClickListener {
        fun onItemClick(selectType: String)
    }

    interface DisplayCallback {
        fun setDisplayText(text: String)
    }

    interface SelectModelResultListener {
        fun onSelectWithCallback(key: String, callback: DisplayCallback)
        fun onSortSelected(key: String, item: SortItem?)
        fun onSelectItemSelected(key: String, item: SelectItem?)
    }

    /**
     * Sent with every chip tap, plus the tapped chip's key as select_type.
     */
    private var trackParams: Map<String, String?> = emptyMap()
    private var itemClickListener: ItemClickListener? = null
    private var resultListener: SelectModelResultListener? = null

    fun setTrackParams(params: Map<String, String?>) {
        trackParams = params
    }

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    fun setSelectModelResultListener(listener: SelectModelResultListener) {
        resultListener = listener
    }

    fun setData(models: List<TabItem.SelectModel>?) {
        removeAllViews()
        models?.forEach { model ->
            val chip = TextView(context).apply {
                text = model.value
                setPadding(24, 12, 24, 12)
            }
            // Each chip keeps its own position, starting at -1 so the first tap picks item 0. E.g.
            // with three sorts, taps pick 0, 1, 2, 0.
            var index = -1
            chip.setOnClickListener {
                // The item listener hears every tap, before the tracking and the chip's own
                // action.
                itemClickListener?.onItemClick(model.key)
                OmegaTracker.getInstance().trackEvent("hh_sfc_filter_ck", trackParams + ("select_type" to model.key))
                val sorts = model.sorts
                val selects = model.selects
                // Sorts take precedence over choices when a model has both.
                when {
                    !sorts.isNullOrEmpty() -> sorts[++index % sorts.size].let { chip.text = it.name; resultListener?.onSortSelected(model.key, it) }
                    !selects.isNullOrEmpty() -> selects[++index % selects.size].let { chip.text = it.name; resultListener?.onSelectItemSelected(model.key, it) }
                    else -> resultListener?.onSelectWithCallback(model.key, object : DisplayCallback {
                        override fun setDisplayText(text: String) {
                            chip.text = text
                        }
                    })
                }
            }
            addView(chip)
        }
    }
}
