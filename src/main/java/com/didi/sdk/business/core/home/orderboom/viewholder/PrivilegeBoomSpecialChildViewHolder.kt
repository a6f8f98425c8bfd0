/*
 * Binds a privilege child item into a RecyclerView row for a multitype adapter. The row gets a
 * title, an icon, a subtitle, a tag flow and a rebuilt list of tip rows. A click runs the callback
 * first, then opens jumpUrl through the router when it is non-empty.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.RouterManager
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.databinding.HhHomeLayoutPrivilegeBoomTagItemBinding
import com.didi.sdk.business.core.home.databinding.HhHomeLayoutPrivilegeChildBoomSpecialItemBinding
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.tools.ResourceUtil
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.NetImageView
import me.drakeet.multitype.ItemViewBinder

class PrivilegeBoomSpecialChildViewHolder(
    private val clickCallback: (item: PrivilegeListResponse.PrivilegeData.PrivilegeChildItem) -> Unit
) : ItemViewBinder<PrivilegeListResponse.PrivilegeData.PrivilegeChildItem, PrivilegeBoomSpecialChildViewHolder.ViewHolder>() {

    companion object

    class ViewHolder(val binding: HhHomeLayoutPrivilegeChildBoomSpecialItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding =
            HhHomeLayoutPrivilegeChildBoomSpecialItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PrivilegeListResponse.PrivilegeData.PrivilegeChildItem) {
        holder.binding.tvTitle.text = item.title
        val icon: NetImageView = holder.binding.nivOrderCategoryIcon
        icon.load(item.iconUrl)
        holder.binding.tvSubtitle.text = item.subTitle

        // The safe cast checks only that tags is a MutableList, because the element type is erased
        // at runtime; any other list type passes null.
        holder.binding.tagFlowLayout.setTags(item.tags as? MutableList<TagInfo>)

        // Holders are recycled, so old tip rows must be removed, or tips from earlier items would
        // pile up.
        holder.binding.llTagContainer.removeAllViews()
        // With 3 tips, indices 0 and 1 get the bottom margin, and index 2 keeps the default
        // parameters that addView gives it.
        val tipCount = item.tips?.size ?: 0
        item.tips?.forEachIndexed { index, tip ->
            val tipBinding = HhHomeLayoutPrivilegeBoomTagItemBinding.inflate(LayoutInflater.from(holder.itemView.context))
            tipBinding.tvTag.text = tip
            // Space every tip except the last one
            if (index < tipCount - 1) {
                tipBinding.root.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = ResourceUtil.getDimen(R.dimen._8_dp)
                }
            }
            holder.binding.llTagContainer.addView(tipBinding.root)
        }


        // The listener is replaced on each bind, so it captures this item and not a stale one from
        // a recycled row.
        holder.binding.root.setOnClickListener {
            clickCallback(item)
            if(!StringUtils.isEmpty(item.jumpUrl)){
                RouterManager.getInstance().openUrl(holder.itemView.context, item.jumpUrl ?: "")
            }
        }

    }
}
