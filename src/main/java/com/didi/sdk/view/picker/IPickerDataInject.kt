package com.didi.sdk.view.picker

/**
 * Gives a picker its rows; each row shows its toString().
 */
interface IPickerDataInject<T> {
    /**
     * FreePicker calls this with null; the returned order is the row order.
     */
    fun getData(list: List<T>?): List<T>
}
