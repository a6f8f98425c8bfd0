package com.didi.sdk.view.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * One wheel of a picker: its rows are texts, the picked row is an index.
 */
class NumberPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {

    fun setRows(rows: List<String>) {
        // Cleared first, so an old, shorter array never has to cover the new range.
        displayedValues = null
        minValue = 0
        // An empty list keeps the range at 0..0.
        maxValue = (rows.size - 1).coerceAtLeast(0)
        displayedValues = if (rows.isEmpty()) null else rows.toTypedArray()
        // The wheel stops at the first and last rows.
        wrapSelectorWheel = false
    }

    fun setPickedIndex(index: Int) {
        value = index
    }

    fun getPickedIndex() = value
}
