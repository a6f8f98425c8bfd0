/*
 * Shows a head icon as one item in a multitype list: onCreateViewHolder inflates the item layout
 * into a ViewHolder that keeps the generated binding, and onBindViewHolder passes the bean's
 * iconUrl to the icon view's load call.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.data.CommonHeadIconBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommomHeadIconBinding
import me.drakeet.multitype.ItemViewBinder

class CommonHeadIconViewBinder : ItemViewBinder<CommonHeadIconBean, CommonHeadIconViewBinder.ViewHolder>() {

    class ViewHolder(val binding: HhStateDetectionItemCommomHeadIconBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        /**
         * The parent is passed only for layout parameters; attachToParent is false because the
         * RecyclerView attaches the row itself.
         */
        val binding = HhStateDetectionItemCommomHeadIconBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CommonHeadIconBean) {
        holder.binding.ivHeadIcon.load(item.iconUrl)
    }

}
