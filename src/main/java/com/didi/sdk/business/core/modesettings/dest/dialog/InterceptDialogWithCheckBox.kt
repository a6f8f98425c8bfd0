/*
 * A bottom-style dialog fragment that hides the base message text and hands itself to a callback
 * once its view exists. setOnInterceptPageInitCallBack must be called before the view is created,
 * because onViewCreatedImpl invokes the callback unconditionally. The base class lays out the
 * buttons, and then only the button group's top margin is adjusted.
 */
package com.didi.sdk.business.core.modesettings.dest.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment

class InterceptDialogWithCheckBox(dialogInfo: DialogServiceProvider.DialogInfo) :
    HHDialogFragment(dialogInfo) {

    /**
     * This field has no default, so reaching onViewCreatedImpl while it is unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnInterceptPageInitcallback:OnInterceptPageInitCallBack


    fun setOnInterceptPageInitCallBack(callback:OnInterceptPageInitCallBack) {
        mOnInterceptPageInitcallback = callback
    }

    override fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        //视图创建后通知回调
        mOnInterceptPageInitcallback.onViewInit(this)
    }

    override fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        titleViewShown: Boolean
    ): Boolean {

        //隐藏原有的文本
        getMsgTextView()?.visibility = View.GONE
        return false
    }


    override fun refreshButtonViews(
        button: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>,
        titleViewShown: Boolean,
        msgViewShown: Boolean
    ) {

        super.refreshButtonViews(button, titleViewShown, msgViewShown)

        val btnGroup = getButtonGroup()
        val params = btnGroup?.layoutParams as? LinearLayout.LayoutParams
        if (params != null) {
            // The gap above the buttons is 34dp when the message view is shown and 0dp otherwise.
            params.topMargin = resources.getDimensionPixelSize(
                if (msgViewShown) R.dimen._34_dp else R.dimen._0_dp)
            // Assigning the layout params again triggers a relayout, so the changed margin takes
            // effect.
            getButtonGroup()?.layoutParams = params
        }
    }


    interface OnInterceptPageInitCallBack {
        fun onViewInit(dialog:InterceptDialogWithCheckBox)
    }
}
