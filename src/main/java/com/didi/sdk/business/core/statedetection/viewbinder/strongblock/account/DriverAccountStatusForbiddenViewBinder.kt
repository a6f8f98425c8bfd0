/*
 * Renders each strong-block StateDetectBean.StrongInfo as a RecyclerView row with a title, a time
 * formatted in the business time zone, and an optional button. onCreateViewHolder inflates the
 * layout binding and wraps it in ViewHolder, and onBindViewHolder fills it, reporting a show event
 * with the item code on every bind. A button click routes to the item's url through RouterManager
 * and then reports a click event.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.RouterManager
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker
import com.didi.sdk.tools.utils.TimeUtil
import me.drakeet.multitype.ItemViewBinder

/**
 * The context is kept only to open the button's url from the click listener.
 */
class DriverAccountStatusForbiddenViewBinder(
    private val mContext: Context
) : ItemViewBinder<StateDetectBean.StrongInfo, DriverAccountStatusForbiddenViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val viewBinding = HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false)

        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: StateDetectBean.StrongInfo
    ) {
        // This runs on every bind, so a row scrolled back into view is reported again.
        StateDetectTracker.reportShow(1, item.code)

        val viewBinding = holder.binding
        viewBinding.titleView.text = item.title
        viewBinding.timeView.text = TimeUtil.format(item.time, BusinessApi.getInstance().getTimeZone())

        // A null button or null or empty text hides the button, and both branches set visibility
        // so a recycled row never keeps a previous item's button.
        if (!TextUtils.isEmpty(item.button?.text)) {
            viewBinding.button.visibility = View.VISIBLE
            viewBinding.button.setTextColor(viewBinding.button.resources.getColor(R.color.color_333333))
            viewBinding.button.text = item.button?.text
            viewBinding.button.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_stroke_button)
            viewBinding.button.setOnClickListener {
                // The click event below is reported even when no url is present and nothing opens.
                if (!TextUtils.isEmpty(item.button?.url)) {
                    item.button?.url?.let {
                        RouterManager.getInstance().open(mContext, it)
                    }
                }
                // A null button text is reported as an empty string.
                StateDetectTracker.reportClick(1, item.code, item.button?.text ?: "")
            }
        } else {
            viewBinding.button.visibility = View.GONE
        }
    }

    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
