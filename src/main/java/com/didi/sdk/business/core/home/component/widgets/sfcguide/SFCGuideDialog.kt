/*
 * Shows a full-screen guide dialog on the top activity through DialogManager and reports its one
 * button tap to the caller. The binding is inflated when the fragment is constructed. onCreateView
 * sets up the window and dialog before returning that binding's root. A post-layout pass adjusts
 * the container's top margin. Tapping the button calls the listener first, then dismisses the
 * dialog.
 */
package com.didi.sdk.business.core.home.component.widgets.sfcguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.databinding.HhHomeSfcLayoutGuideDialogBinding
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.tools.utils.WindowUtils
import com.didi.sdk.tools.utils.ScreenUtil
import com.didi.sdk.tools.widgets.dialog.SimpleBaseDialogFragment
import com.peltelin.driver.app.AppHolder

class SFCGuideDialog(private val listener: OnOperateListener) : SimpleBaseDialogFragment() {
    /**
     * Inflated without a parent when the instance is constructed, so onCreateView returns this
     * view and ignores its inflater argument.
     */
    private val binding = HhHomeSfcLayoutGuideDialogBinding.inflate(LayoutInflater.from(AppHolder.getApplication()))
    
    interface OnOperateListener {
        fun onClickIKnown()
    }
    
    companion object {
        
        fun show(listener: OnOperateListener) {
            // Null when there is no top activity, and that null is passed to DialogManager as it
            // is.
            val fragmentManager = BusinessApi.getInstance().topActivity()?.supportFragmentManager
            DialogManager.getInstance().show(
                fragmentManager,
                SFCGuideDialog(listener),
                0
            )
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initView()
        initListener()
        return binding.root
    }
    
    private fun initView() {
        WindowUtils.setWindowBackground(dialog?.window, R.color.transparent, true)
        
        setConfig(SimpleBaseDialogFragment.DialogConfig.build {
            // Outside taps do not cancel the dialog, so the button is the way this code closes it.
            isCanceledOnTouchOutside = false
            dimAmount = 0f
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            dialogDirection = SimpleBaseDialogFragment.DialogConfig.DialogDirection.CENTER
        })
        
        adaptTopOffset()
    }
    
    // Once laid out, moves the container down by the gap between its top on screen and the screen's top edge
    private fun adaptTopOffset() {
        binding.container.post {
            val top = IntArray(2).apply {
                binding.container.getLocationOnScreen(this)
            }.getOrNull(1) ?: return@post
            // Only a top above the screen's top edge gives a positive margin, e.g. top -100 gives
            // topMargin 100.
            if (top < 0) {
                // Reassigning layoutParams, instead of only changing them in place, makes the view
                // request a new layout with the new margin.
                binding.container.layoutParams = (binding.container.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = -top
                }
            }
        }
    }
    
    private fun initListener() {
        binding.btnKnown.setOnClickListener {
            // The listener runs before dismiss, so during the callback the dialog is still
            // showing.
            listener.onClickIKnown()
            dismiss()
        }
    }
}
