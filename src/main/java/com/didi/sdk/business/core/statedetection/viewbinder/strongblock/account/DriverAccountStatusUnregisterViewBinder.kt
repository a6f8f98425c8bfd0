/*
 * Shows one StateDetectBean.StrongInfo row in a multitype RecyclerView list, using a shared layout
 * with a title, a subtitle and an action button. onCreateViewHolder inflates the layout once per
 * holder. onBindViewHolder fills it and reports a show event on every bind, so a row that is bound
 * again reports again. A click opens the button's url through RouterManager with the constructor's
 * context, then reports the click.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.RouterManager
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker
import me.drakeet.multitype.ItemViewBinder

class DriverAccountStatusUnregisterViewBinder (private val mContext: Context) : ItemViewBinder<StateDetectBean.StrongInfo, DriverAccountStatusUnregisterViewBinder.ViewHolder>() {

    /**
     * Holds the generated binding so that binding and click handling reach the views without
     * findViewById.
     */
    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DriverAccountStatusUnregisterViewBinder.ViewHolder {
        val binding = HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false)
        return DriverAccountStatusUnregisterViewBinder.ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DriverAccountStatusUnregisterViewBinder.ViewHolder, item: StateDetectBean.StrongInfo) {
        StateDetectTracker.reportShow(1, item.type)
        holder.binding.tvTitle.text = item.title
        holder.binding.tvSubtitle.text = item.subtitle
        // TextUtils.isEmpty is true for null, so a missing button, null text or "" all take the
        // GONE branch.
        if (!TextUtils.isEmpty(item.button?.text)) {
            holder.binding.btnAction.visibility = View.VISIBLE
            holder.binding.btnAction.setTextColor(holder.binding.btnAction.resources.getColor(R.color.white))
            holder.binding.btnAction.text = item.button?.text
            holder.binding.btnAction.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
            // Setting a new listener on each bind drops the one from a recycled row, so a click
            // always acts on the item now shown.
            holder.binding.btnAction.setOnClickListener { onButtonClick(item, this, it) }
        } else {
            // The button must be hidden here because a recycled holder may still show the previous
            // item's button.
            holder.binding.btnAction.visibility = View.GONE
        }
    }

    private fun onButtonClick(data: StateDetectBean.StrongInfo, binder: DriverAccountStatusUnregisterViewBinder, view: View) {
        val url = data.button?.url
        // With no url the click still falls through to the report below, but nothing is opened.
        if (url != null) {
            RouterManager.getInstance().openUrl(binder.mContext, url)
        }
        // Uses the same first argument as reportShow, and sends "" when the button or its text is
        // null.
        StateDetectTracker.reportClick(
            1,
            data.type,
            data.button?.text ?: ""
        )
    }
}
