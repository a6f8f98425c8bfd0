/*
 * Shows a loading dialog that cannot be cancelled while an order is being grabbed, and plays a
 * sequence of tip-and-animation steps chosen by dispatch type. show() puts the dispatch type into
 * the arguments and hands the fragment to DialogManager. onViewCreated loads that type's step list
 * and starts the first step. Each step sets its tip and animation, then posts playAnimTask after
 * the step's duration to move to the next step. onDestroyView removes any pending post.
 */
package com.didi.sdk.business.core.orderselector.view.widgets.hundredninetyfiveaxaehh

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes
import com.didi.sdk.business.core.orderselector.constants.GrabDialogResProvider
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.foundation.tools.ResourceUtil
import com.didi.sdk.tools.utils.AsyncTaskRunner
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.LottieSupportNetImageView

// 抢单 loading 弹窗
internal class OrderGrabLoadingDialog : DialogFragment() {
    /**
     * This is the position in animRes of the step on screen. Once it reaches animRes.size, nothing
     * more is posted and the last step stays visible.
     */
    private var animIndex = 0
    private var animView: LottieSupportNetImageView? = null
    private var tipsView: KfTextView? = null
    private val animRes = ArrayList<GrabDialogRes>()

    companion object {
        const val KEY_ORDER_DISPATCH_TYPE = "key_order_dispatch_type"
        fun show(fragmentManager: FragmentManager, orderDispatchType: Int): OrderGrabLoadingDialog {
            val bundle = bundleOf(
                KEY_ORDER_DISPATCH_TYPE to orderDispatchType
            )
            val dialog = OrderGrabLoadingDialog()
            dialog.arguments = bundle
            // The fragment is returned so the caller can dismiss it later.
            DialogManager.getInstance().show(fragmentManager, dialog, 0)
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window is made transparent and pinned to the bottom at full width, with a slide
        // animation style. Neither an outside touch nor the back key cancels it.
        val dialog = Dialog(requireContext(), R.style.KfDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.hh_orderselector_dialog_grab_order_loading)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val window = dialog.window
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = it.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.windowAnimations = R.style.HHBottomDialogAnimStyle
            it.attributes = lp
        }
        return dialog
    }

    override fun dismiss() {
        // The dialog is dismissed only while it is attached and not hidden. Allowing state loss
        // means a dismiss after state is saved does not throw, and any throwable is ignored.
        if (isAdded && !isHidden) {
            try {
                super.dismissAllowingStateLoss()
            } catch (t: Throwable) {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isCancelable = false
        val view: View = inflater.inflate(R.layout.hh_orderselector_dialog_grab_order_loading, container, false)
        animView = view.findViewById(R.id.animView)
        tipsView = view.findViewById(R.id.loading_text)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments give dispatch type 0.
        val orderDispatchType = arguments?.getInt(KEY_ORDER_DISPATCH_TYPE) ?: 0
        val res = GrabDialogResProvider.getGrabDialogRes(orderDispatchType)
        // Clearing the list and resetting the index makes a recreated view start again from the
        // first step.
        animRes.clear()
        animRes.addAll(res)
        animIndex = 0
        playAnim()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Without this, a posted step could still run after the view is gone and keep updating the
        // old views.
        AsyncTaskRunner.removeCallbacks(playAnimTask)
        super.onDestroyView()
    }

    private fun playAnim() {
        // For example, with three steps the index goes 0, 1, 2, then 3. At 3 this check fails and
        // the chain stops.
        if (animIndex < animRes.size) {
            val res: GrabDialogRes = animRes.get(animIndex)
            performPlayAnim(res)
        }
    }

    private fun performPlayAnim(res: GrabDialogRes) {
        tipsView?.text = ResourceUtil.getString(res.tipsRes)
        animView?.loadAnim(res.animSource)
        // The step stays on screen for its duration before the next one starts.
        AsyncTaskRunner.postDelayed(playAnimTask, res.duration)
    }

    // 当前动画播完后切到下一段
    private val playAnimTask = Runnable {
        animIndex += 1
        playAnim()
    }
}
