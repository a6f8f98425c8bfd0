package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.ThemeColors
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.customview.InterceptCustomView
import com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment
import com.didi.sdk.business.view.tools.setButtonBackground
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/**
 * The bottom dialog: title, message and a row of buttons, one per button info.
 */
open class HHDialogFragment : AbsDialogFragment {

    constructor() : super()

    constructor(dialogInfo: DialogServiceProvider.DialogInfo) : super(dialogInfo)

    private var mTitle: KfTextView? = null
    private var mMsg: KfTextView? = null
    private var mButtonGroup: LinearLayout? = null
    private var mCustomView: InterceptCustomView? = null

    override fun getLayoutId() = R.layout.hh_bottom_dialog_layout

    override fun onCreateViewImpl(contentView: View) {
        mTitle = contentView.findViewById(R.id.title)
        mMsg = contentView.findViewById(R.id.content)
        mButtonGroup = contentView.findViewById(R.id.ll_buttons)
        mCustomView = contentView.findViewById(R.id.custom_view)
    }

    override fun bindViews(view: View, savedInstanceState: Bundle?) {
        val titleShown = showText(mTitle, dialogInfo.title)
        val msgShown = refreshMsgView(dialogInfo.content, dialogInfo.highlightColor, dialogInfo.contentGravity,
                dialogInfo.contentMaxLineCount, titleShown)
        mCustomView?.setData(dialogInfo.customView)
        refreshButtonViews(dialogInfo.button.orEmpty(), titleShown, msgShown)
        onViewCreatedImpl(view, savedInstanceState)
    }

    open fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
    }

    /** Shows the message (in highlightColor when given); returns whether it shows. */
    open fun refreshMsgView(content: String?, highlightColor: String?, contentGravity: Int, contentMaxLineCount: Int,
                            titleViewShown: Boolean): Boolean {
        val msg = mMsg ?: return false
        if (!highlightColor.isNullOrEmpty()) msg.setTextColor(Color.parseColor(highlightColor))
        if (contentGravity != 0) msg.gravity = contentGravity
        if (contentMaxLineCount > 0) msg.maxLines = contentMaxLineCount
        return showText(msg, content)
    }

    /** Makes one button per info in the button row. */
    open fun refreshButtonViews(button: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>, titleViewShown: Boolean,
                                msgViewShown: Boolean) {
        val group = mButtonGroup ?: return
        group.removeAllViews()
        group.visibility = if (button.isEmpty()) View.GONE else View.VISIBLE
        button.forEach { info ->
            val view = LayoutInflater.from(group.context).inflate(R.layout.hh_bottom_dialog_button, group, false) as TextView
            group.addView(view, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            bindButton(view, info)
        }
    }

    fun getMsgTextView(): View? = mMsg

    fun getButtonGroup(): View? = mButtonGroup

    override fun getCustomView() = mCustomView
    override fun getImgHeaderView(): NetImageView? = null
    override fun getCloseBtnLayout(): View? = null
    override fun getCloseBtn(): View? = null
    override fun getButtonLayout(): ViewGroup? = mButtonGroup
    override fun getGradientHeaderView(): View? = null
    override fun getIconView(): ImageView? = null
    override fun getMainIconView(): ImageView? = null
    override fun getTitleView(): TextView? = mTitle
    override fun getMsgView(): TextView? = mMsg
    override fun getWindowWidthLp() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWindowHeightLp() = 0
    override fun getWindowAnimations() = R.style.HHBottomDialogAnimStyle
    override fun getStyle() = R.style.KfDialog
    override fun getWindowGravity() = Gravity.BOTTOM
    override fun getButtonByIndex(index: Int): TextView? = mButtonGroup?.getChildAt(index) as? TextView

    override fun refreshButtonStyle(button: TextView, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo) {
        button.setButtonBackground(if (buttonInfo.is_highlight) R.drawable.hh_shape_bg_btn_highlight else R.drawable.hh_shape_bg_btn_normal,
                buttonInfo.is_highlight, 3)
        button.setTextColor(if (buttonInfo.is_highlight) Color.WHITE else ThemeColors.getInstance().highlightColor)
    }
}
