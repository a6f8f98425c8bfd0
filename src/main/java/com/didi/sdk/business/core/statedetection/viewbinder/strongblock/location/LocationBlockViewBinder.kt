/*
 * Shows the same StrongInfo row layout as the account binder but has no constructor state, and it
 * always shows the action button. Each bind reports a show event and points the click listener at
 * the current item. A click ignores the button's url. It calls DialogUtils.dismissDialog and then
 * reports the click with the item's type and button text.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.app.AppHolder
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker
import com.didi.sdk.tools.utils.DialogUtils
import me.drakeet.multitype.ItemViewBinder

class LocationBlockViewBinder : ItemViewBinder<StateDetectBean.StrongInfo, LocationBlockViewBinder.ViewHolder>() {

    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectBean.StrongInfo) {
        StateDetectTracker.reportShow(1, item.type)
        holder.binding.tvTitle.text = item.title
        holder.binding.tvSubtitle.text = item.subtitle
        // There is no text check, so an item with no button or null text still shows a solid
        // button, and setText(null) leaves it with an empty label.
        holder.binding.btnAction.visibility = View.VISIBLE
        holder.binding.btnAction.setTextColor(holder.binding.btnAction.resources.getColor(R.color.white))
        holder.binding.btnAction.text = item.button?.text
        holder.binding.btnAction.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
        // The listener is replaced on every bind, so a recycled holder never acts on an earlier
        // item.
        holder.binding.btnAction.setOnClickListener { onButtonClick(item, it) }
    }

    private fun onButtonClick(data: StateDetectBean.StrongInfo, view: View) {
        val context = AppHolder.getApplication()
        // Uses the application context from AppHolder, not the clicked view's context.
        DialogUtils.dismissDialog(context, null)
        // The click is reported even though the button's url is never read, with "" standing in
        // for missing text.
        StateDetectTracker.reportClick(
            1,
            data.type,
            data.button?.text ?: ""
        )
    }
}
