package com.didi.sdk.business.core.sfc.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.model.uimodel.UiModel
import me.drakeet.multitype.ItemViewBinder

/**
 * The row an empty order list shows.
 */
class EmptyViewBinder : ItemViewBinder<UiModel.EmptyItem, EmptyViewBinder.ViewHolder>() {
    class ViewHolder(view: TextView) : RecyclerView.ViewHolder(view)

    /**
     * setPadding takes pixels, so 48 is not scaled for screen density.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(TextView(parent.context).apply { setText(R.string.hh_sfc_home_order_list_empty); setPadding(0, 48, 0, 48) })

    /**
     * The text is fixed when the holder is created, so binding has nothing to update.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: UiModel.EmptyItem) = Unit
}
