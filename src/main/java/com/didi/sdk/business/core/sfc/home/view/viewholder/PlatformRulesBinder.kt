/*
 * Shows a platform-rules row in the multitype list. The binder builds a HomePlatformRulesView in
 * code from the parent's context rather than from a layout, and each bind passes the item's rules
 * to that view.
 */
package com.didi.sdk.business.core.sfc.home.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.home.model.uimodel.ListType
import com.didi.sdk.business.core.sfc.home.view.component.HomePlatformRulesView
import me.drakeet.multitype.ItemViewBinder

class PlatformRulesBinder : ItemViewBinder<ListType.PlatformRules, PlatformRulesBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val context = parent.context
        val view = HomePlatformRulesView(context)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ListType.PlatformRules) {
        holder.bind(item)
    }

    class ViewHolder(private val view: HomePlatformRulesView) : RecyclerView.ViewHolder(view) {
        fun bind(data: ListType.PlatformRules) {
            // This runs on every bind with no equality check, so a recycled holder always shows
            // the current item's rules.
            view.setRules(data.rules)
        }
    }
}
