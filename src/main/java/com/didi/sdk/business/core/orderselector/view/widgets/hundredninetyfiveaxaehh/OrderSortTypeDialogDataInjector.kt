/*
 * Gives the picker a fixed list of sort types: getData ignores its argument and returns the list
 * passed to the constructor.
 */
package com.didi.sdk.business.core.orderselector.view.widgets.hundredninetyfiveaxaehh

import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.didi.sdk.view.picker.IPickerDataInject

class OrderSortTypeDialogDataInjector(
    private val data: List<OrderSelectorSortType>
): IPickerDataInject<OrderSelectorSortType> {

    override fun getData(list: List<OrderSelectorSortType>?): List<OrderSelectorSortType> {
        return data
    }

}
