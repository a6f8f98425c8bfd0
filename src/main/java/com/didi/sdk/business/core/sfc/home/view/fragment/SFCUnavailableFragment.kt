/*
 * Shows an empty-state screen whose title comes from the home container's shared empty-info
 * LiveData, and moves a spacer when the title bar height changes. The fragment registers itself as
 * a container listener when its view is created and unregisters in onDestroyView, so listening
 * matches the view's lifetime.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.home.util.HomeContainerManager
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.HomeEmptyInfo
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.databinding.HhSfcFragmentUnavailableBinding

class SFCUnavailableFragment : Fragment(), IHomeContainerListener {
    /**
     * Inflated on first access and kept for the fragment's whole life.
     */
    private val binding by lazy { HhSfcFragmentUnavailableBinding.inflate(layoutInflater) }

    companion object {
        fun newInstance(): Fragment = SFCUnavailableFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initListener()
        initData()
    }

    override fun onDestroyView() {
        // Matches the registration made in onViewCreated.
        HomeContainerManager.unregisterHomeContainerListener(this)
        super.onDestroyView()
    }

    private fun initListener() {
        HomeContainerManager.registerHomeContainerListener(this)
    }

    private fun initData() {
        // Using viewLifecycleOwner ties delivery to the view, so updates stop after onDestroyView
        // and any current value arrives once the view starts.
        HomeContainerManager.emptyInfoLiveData.observe(viewLifecycleOwner) {
            updateEmptyView(it)
        }
    }

    private fun updateEmptyView(info: HomeEmptyInfo?) {
        binding.emptyState.icon.setImageResource(R.drawable.hh_sfc_icon_empty)
        // A null info or content sets a null title, so the title shows nothing.
        binding.emptyState.title.text = info?.content?.text
        binding.emptyState.subtitle.visibility = View.GONE
    }

    override fun onTitleBarHeightChanged(topMargin: Int) {
        // Non-margin layout params yield null here and are assigned as such
        binding.titleBarSpacer.layoutParams =
            (binding.titleBarSpacer.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                this.topMargin = topMargin
            }
    }
}
