/*
 * Base for the city-list rows, each bound from an ItemData that pairs an integer type with an
 * untyped payload.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import android.view.View

import com.didi.sdk.tools.widgets.recyclerview.BaseRecyclerViewHolder

abstract class BaseCityViewHolder(itemView: View) :
    BaseRecyclerViewHolder<BaseCityViewHolder.ItemData>(itemView) {

    interface ItemData {
        val type: Int
        val data: Any?
    }
}
