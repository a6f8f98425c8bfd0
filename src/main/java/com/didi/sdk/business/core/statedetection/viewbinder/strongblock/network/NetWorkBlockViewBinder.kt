/*
 * Shows a no-network notice as a RecyclerView row, as a multitype ItemViewBinder for
 * StateDetectNoNet items. onCreateViewHolder inflates the generated view binding and wraps it in a
 * ViewHolder. onBindViewHolder fills the title and content, reports a show event, and wires the
 * settings button. That button opens the system network settings and then reports a click.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.network

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.peltelin.driver.app.AppHolder
import com.didi.sdk.business.core.statedetection.data.StateDetectNoNet
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemNoNetLayoutBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker
import com.didi.sdk.tools.utils.SDKOpenTool

import me.drakeet.multitype.ItemViewBinder

class NetWorkBlockViewBinder : ItemViewBinder<StateDetectNoNet, NetWorkBlockViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhStateDetectionItemNoNetLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectNoNet) {
        // Runs on every bind, so a row that is scrolled back into view or rebound reports another
        // show.
        StateDetectTracker.reportShow(1, 1)
        holder.binding.run {
            tvTitle.text = item.title
            tvContent.text = item.content
            // The listener is set again on each bind, replacing the one left by the holder's
            // previous item.
            btnSetting.setOnClickListener {
                openNetSettings(it)
            }
        }
    }

    /**
     * Keeps the binding so bind can reach the row's views directly.
     */
    class ViewHolder(val binding: HhStateDetectionItemNoNetLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private fun openNetSettings(view: View) {
            // Uses the application context rather than the clicked view's context.
            SDKOpenTool.openNetworkSettings(AppHolder.getApplication(), null)
            StateDetectTracker.reportClick(1, 1, "网络设置")
        }

    }
}
