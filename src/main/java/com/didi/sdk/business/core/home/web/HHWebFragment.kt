/*
 * Shows a web page in the home container by embedding a hybrid web fragment, with an optional
 * header above it. newInstance puts the URL and fullscreen flag into the arguments, and
 * onCreateView reads them through initView before registering with HomeContainerManager. While
 * registered, title bar height changes resize the header and set its background. The listener is
 * removed in onDestroyView, so callbacks arrive only while the view exists.
 */
package com.didi.sdk.business.core.home.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.didi.sdk.business.api.BusinessConfig
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.util.HomeContainerManager
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.databinding.HhHomeFragmentWebBinding
import com.didi.sdk.foundation.hybrid.Hybrid

internal class HHWebFragment : Fragment(), IHomeContainerListener {
    private val binding: HhHomeFragmentWebBinding by lazy { HhHomeFragmentWebBinding.inflate(layoutInflater) }
    private var isFullscreen = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initView()
        HomeContainerManager.registerHomeContainerListener(this)
        return binding.root
    }

    override fun onDestroyView() {
        HomeContainerManager.unregisterHomeContainerListener(this)
        super.onDestroyView()
    }

    private fun initView() {
        // Adds the web fragment only when the container is empty, so a child that the child
        // fragment manager restores after recreation is not added twice.
        if (childFragmentManager.findFragmentById(R.id.fl_container) == null) {
            val hybridFragment = Hybrid.getWebFragment(arguments?.getString(PARAM_URL))
            setFragment(hybridFragment as Fragment)
        }
        // With no arguments or no stored flag, the fragment is not fullscreen and the header stays
        // visible.
        isFullscreen = arguments?.getBoolean(PARAM_IS_FULLSCREEN)?:false
        binding.header.visibility = if (isFullscreen) View.GONE else View.VISIBLE
    }

    private fun setFragment(fragment: Fragment) {
        val fragmentManager: FragmentManager = childFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.fl_container, fragment, fragment::class.java.canonicalName)
        fragmentTransaction.commit()
    }

    override fun onTitleBarHeightChanged(height: Int) {
        // In fullscreen the header is GONE, so its size and background are left as they are.
        if (isFullscreen) return
        if (BusinessConfig.getInstance().isFunOrderStyle) {
            binding.header.setBackgroundResource(R.drawable.hh_home_fun_order_bg_header_web)
        } else {
            binding.header.setBackgroundResource(R.drawable.hh_home_bg_header_web)
        }
        // Sets the header to the title bar height passed in, so the two match; if the header has
        // no layout params, nothing is resized.
        binding.header.layoutParams = binding.header.layoutParams?.apply {
            this.height = height
        }
    }

    companion object {
        private const val PARAM_URL = "param_url"
        private const val PARAM_IS_FULLSCREEN = "param_is_fullscreen"

        fun newInstance(url: String?, isFullScreen: Boolean): Fragment = HHWebFragment().apply {
            arguments = Bundle().apply {
                putString(PARAM_URL, url)
                putBoolean(PARAM_IS_FULLSCREEN, isFullScreen)
            }
        }
    }
}
