/*
 * Shows a centered notice dialog built from a DialogInfo and the hh_intercept_notice_dialog_layout
 * layout, handing its views to AbsDialogFragment through overridden getters. onCreateViewImpl
 * looks up the title, content, extra-content frame, button row and two buttons, and the getters
 * return those stored references. Until that method has run, those getters give null. The custom
 * view, header image, gradient header, icons and close button are not part of this style, and
 * their getters always return null. Window width, gravity, style and animation come from fixed
 * resources, and refreshButtonStyle sets each button's text color from its highlight flag.
 */
package com.didi.sdk.business.view.dialog.hh.center_style

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.ThemeColors
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.customview.InterceptCustomView
import com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment
import com.didi.sdk.business.view.tools.setButtonBackground
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

open class HHNoticeDialogFragment : AbsDialogFragment {

    /**
     * These view fields are assigned only in onCreateViewImpl and stay null before it runs or when
     * the layout lacks the matching id.
     */
    protected var mContent: KfTextView? = null
    protected var mTitle: KfTextView? = null
    protected var mFirstButton: KfTextView? = null
    protected var mSecondButton: KfTextView? = null
    protected var mButtonLayout: ViewGroup? = null
    protected var mExtraInfoLayout: FrameLayout? = null

    constructor() : super()

    constructor(dialogInfo: DialogServiceProvider.DialogInfo) : super(dialogInfo) {
    }

    override fun getCustomView(): InterceptCustomView? {
        return null
    }

    override fun getImgHeaderView(): NetImageView? {
        return null
    }

    /**
     * The extra-content frame fills the close-button layout slot, while getCloseBtn returns null,
     * so this style has no separate close button view.
     */
    override fun getCloseBtnLayout(): View? {
        return mExtraInfoLayout
    }

    override fun getCloseBtn(): View? {
        return null
    }

    override fun getButtonLayout(): ViewGroup? {
        return mButtonLayout
    }

    override fun getGradientHeaderView(): View? {
        return null
    }

    override fun getIconView(): ImageView? {
        return null
    }

    override fun getMainIconView(): ImageView? {
        return null
    }

    override fun getTitleView(): KfTextView? {
        return mTitle
    }

    override fun getMsgView(): KfTextView? {
        return mContent
    }

    /**
     * The width is a fixed dimension resource, so it does not depend on the screen width.
     */
    override fun getWindowWidthLp(): Int {
        return resources.getDimensionPixelSize(R.dimen._257_dp)
    }

    override fun getWindowHeightLp(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.hh_intercept_notice_dialog_layout
    }

    override fun onCreateViewImpl(contentView: View) {
        mTitle =
                contentView.findViewById(R.id.title)
        mContent =
                contentView.findViewById(R.id.content)
        // A scrolling movement method lets long message text scroll inside the content view
        // instead of being cut off.
        mContent?.movementMethod = ScrollingMovementMethod.getInstance()

        mExtraInfoLayout =
                contentView.findViewById(R.id.extra_content);

        mButtonLayout =
                contentView.findViewById(R.id.ll_buttons);
        mFirstButton =
                contentView.findViewById(R.id.first_button);
        mSecondButton =
                contentView.findViewById(R.id.second_button);

        // Both buttons get the same normal background shape, and highlighting is later shown
        // through text color alone.
        mFirstButton?.setButtonBackground(R.drawable.hh_shape_bg_btn_normal, false, 3)
        mSecondButton?.setButtonBackground(R.drawable.hh_shape_bg_btn_normal, false, 3)
    }

    override fun getWindowAnimations(): Int {
        return R.style.HHCenterNoticeDialogAnimStyle
    }

    override fun getStyle(): Int {
        return R.style.KfDialog
    }

    override fun getWindowGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Only indexes 0 and 1 map to buttons, so this layout supports at most two buttons, and any
     * other index yields null.
     */
    override fun getButtonByIndex(index: Int): TextView? {
        when (index) {
            0 -> return mFirstButton
            1 -> return mSecondButton
            else -> return null
        }

    }

    /**
     * Only the text color changes here: highlighted buttons take the theme's highlight color, and
     * all others take the fixed gray color resource.
     */
    override fun refreshButtonStyle(button: TextView, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo) {
        if (buttonInfo.is_highlight) {
            //高亮
            button?.setTextColor(ThemeColors.getInstance().getHighlightColor())
        } else {
            button?.setTextColor(resources.getColor(R.color.color_666666))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
