/*
 * Shows a web page inside a card as wide as the screen, with one or two bottom buttons styled from
 * the bean's button list, and reports the user's choice to the listener. onCreate fills the
 * arguments with the page url, onViewCreated sizes the card and picks a button layout from
 * showType, and adjustSize can resize the card later. A button with a positive countdown starts a
 * CountDownTimer whose ticks rewrite the text of mCountDownView and whose end calls onNotInterest.
 * Button clicks handled by clickEvent, the timer's end and the teardown callbacks all call
 * stopCountdown.
 */
package com.peltelin.driver.ui.dialog

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.didi.sdk.foundation.hybrid.view.HybridFragment
import com.didi.sdk.foundation.tools.ResourceUtil
import com.didi.sdk.tools.utils.DrawableUtil
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgPopupViewBean

/**
 * The listener gets onClose only for buttons whose action is 1; other actions, the plain close
 * button, the countdown's end and page load errors all call onNotInterest.
 */
open class ServingPopupWebViewFragment(
        private val data: RecommendPsgPopupViewBean,
        private val eventListener: DialogEventListener) : HybridFragment() {
    interface DialogEventListener {
        fun onClose()
        fun onNotInterest()
    }

    companion object {
        // 圆角
        private const val DP_RADIUS = 25f
        /**
         * Height is width times this factor, so 1f gives a square card until adjustSize supplies a
         * ratio.
         */
        private const val DEFAULT_RADIO = 1f
    }

    private lateinit var webContainer: CardView
    private lateinit var layoutWebView: FrameLayout
    private lateinit var ivLoading: ImageView
    private lateinit var tvClose: KfTextView
    private lateinit var tvUninterest: KfTextView
    /**
     * Null when no countdown runs; startCountdown replaces it and stopCountdown cancels and clears
     * it.
     */
    private var timer: CountDownTimer? = null
    /**
     * Set right after the timer is started; onTick uses a null-safe call, so a tick with no view
     * set changes nothing.
     */
    private var mCountDownView: KfTextView? = null
    /**
     * 弹窗的对应原始比例
     */
    private var whRatio: Float? = DEFAULT_RADIO

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds a new Bundle that replaces any arguments already set: no title bar, no back
        // navigation, and the popup's url, with a null url passed as an empty string.
        val args = Bundle()
        args.putBoolean("webview_has_title_bar", false)
        args.putBoolean("webview_has_go_back", false)
        args.putString("webview_url", data.url ?: "")
        arguments = args
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.hh_serving_fragment_popup_h5, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webContainer = view.findViewById(R.id.web_container)
        layoutWebView = view.findViewById(R.id.layout_web_view)
        ivLoading = view.findViewById(R.id.iv_loading)
        tvClose = view.findViewById(R.id.tv_close)
        tvUninterest = view.findViewById(R.id.tv_uninterest)
        // Uses the full system display width. For example, width 1080 and ratio 1.5 give a height
        // of 1620.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        webContainer.layoutParams.width = screenWidth
        webContainer.layoutParams.height = (screenWidth * (whRatio ?: DEFAULT_RADIO)).toInt()
        webContainer.requestLayout()
        // showType 2 shows one close button with a gradient and no countdown, and 1 shows the
        // two-button layout; any other value leaves both buttons as inflated.
        if (data.showType == 2) {
            tvUninterest.visibility = View.GONE
            bindCloseButton(false)
        } else if (data.showType == 1) {
            bindTwoButton()
        }
    }

    private fun bindTwoButton() {
        // With zero or one configured button, only the right-hand view is shown, styled from the
        // first entry and allowed a countdown.
        if (data.buttonStyleInfoList.size <= 1) {
            tvUninterest.visibility = View.GONE
            tvClose.visibility = View.VISIBLE
            bindCloseButton(true)
        } else {
            // A null entry falls back to a default ButtonStyleInfo, so the code below needs no
            // null checks.
            val leftButton = data.buttonStyleInfoList[0] ?: RecommendPsgPopupViewBean.ButtonStyleInfo()
            val rightButton = data.buttonStyleInfoList[1] ?: RecommendPsgPopupViewBean.ButtonStyleInfo()
            // 1 means no countdown, 2 the left button and 3 the right. For example, left 5 and
            // right 0 give 2, while left 5 and right 3 give 3 and the left countdown is ignored.
            var needCountBtn = 1
            if (leftButton.countdown > 0 && rightButton.countdown > 0) {
                // 左右都有倒计时，仅配置右边
                needCountBtn = 3
            } else if (leftButton.countdown > 0) {
                needCountBtn = 2
            } else if (rightButton.countdown > 0) {
                needCountBtn = 3
            }
            // 左边按钮
            val leftBorderWidth = if (!StringUtils.isEmpty(leftButton.borderColor)) ResourceUtil.getDimen(R.dimen.dp_1) else 0
            tvUninterest.background = DrawableUtil.createGradient(
                    ResourceUtil.getColor(leftButton.backgroundColor, R.color.color_white),
                    ResourceUtil.getColor(leftButton.borderColor, R.color.color_e5e5e5),
                    ResourceUtil.dp(DP_RADIUS),
                    leftBorderWidth)
            val defaultNotInterest = getString(R.string.hh_serving_recommend_psg_card_not_interest)
            tvUninterest.text = if (!StringUtils.isEmpty(leftButton.text)) leftButton.text else defaultNotInterest
            tvUninterest.setTextColor(ResourceUtil.getColor(leftButton.textColor, R.color.color_333333))
            tvUninterest.setOnClickListener {
                clickEvent(leftButton)
            }

            //右边按钮
            val rightBorderWidth = if (!StringUtils.isEmpty(rightButton.borderColor)) ResourceUtil.getDimen(R.dimen.dp_1) else 0
            tvClose.background = DrawableUtil.createGradient(
                    ResourceUtil.getColor(rightButton.backgroundColor, R.color.color_19006FB8),
                    ResourceUtil.getColor(rightButton.borderColor, R.color.color_19006FB8),
                    ResourceUtil.dp(DP_RADIUS),
                    rightBorderWidth)
            val defaultKnow = getString(R.string.hh_serving_recommend_psg_card_know)
            tvClose.text = if (!StringUtils.isEmpty(rightButton.text)) rightButton.text else defaultKnow
            tvClose.setTextColor(ResourceUtil.getColor(rightButton.textColor, R.color.color_333333))
            // At most one countdown starts, and mCountDownView points at the side that owns it.
            if (needCountBtn == 2) {
                // 左边才有倒计时
                checkNeedStartCountDown(leftButton)
                mCountDownView = tvUninterest
            } else if (needCountBtn == 3) {
                checkNeedStartCountDown(rightButton)
                mCountDownView = tvClose
            }
            tvClose.setOnClickListener {
                clickEvent(rightButton)
            }
        }
    }

    /**
     * 关闭按钮
     * 有倒计时，还需要绑定倒计时
     */
    private fun bindCloseButton(hasCountDown: Boolean) {
        // Takes the first entry, or a default when the list is empty or that entry is null.
        val button = (if (data.buttonStyleInfoList.isNotEmpty()) data.buttonStyleInfoList[0] else null) ?: RecommendPsgPopupViewBean.ButtonStyleInfo()
        val borderWidth = if (!StringUtils.isEmpty(button.borderColor)) ResourceUtil.getDimen(R.dimen.dp_1) else 0
        // 有倒计时，就按有声明按钮的样式
        if (hasCountDown) {
            tvClose.background =
                    DrawableUtil.createGradient(
                            ResourceUtil.getColor(button.backgroundColor, R.color.color_19006FB8),
                            ResourceUtil.getColor(button.borderColor, R.color.color_e5e5e5),
                            ResourceUtil.dp(DP_RADIUS),
                            borderWidth)
        } else {
            // Without a countdown, the background is a left-to-right gradient from
            // gradientStartColor to gradientEndColor with the same radius on all four corners.
            tvClose.background =
                    ResourceUtil.applyGradient(
                            GradientDrawable(),
                            ResourceUtil.getColor(button.gradientStartColor, R.color.color_19006FB8),
                            ResourceUtil.getColor(button.gradientEndColor, R.color.color_19006FB8),
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            ResourceUtil.dp(DP_RADIUS),
                            ResourceUtil.dp(DP_RADIUS),
                            ResourceUtil.dp(DP_RADIUS),
                            ResourceUtil.dp(DP_RADIUS))
        }
        // The default label is the "know" text when a countdown is bound, and the close text
        // otherwise.
        val defaultTailButtonText = if (hasCountDown) getString(R.string.hh_serving_recommend_psg_card_know)
        else getString(R.string.hh_serving_popup_dialog_close)
        tvClose.text = if (!StringUtils.isEmpty(button.text)) button.text else defaultTailButtonText
        tvClose.setTextColor(ResourceUtil.getColor(button.textColor, R.color.color_006FB8))
        
        if (hasCountDown) {
            // 需要倒计时
            checkNeedStartCountDown(button)
            mCountDownView = tvClose
        }
        tvClose.setOnClickListener {
            if (hasCountDown) {
                // 有倒计时，走按钮的点击
                clickEvent(button)
            } else {
                // 关闭按钮
                eventListener.onNotInterest()
            }
        }
    }

    /**
     * 按钮点击事件
     */
    private fun clickEvent(button: RecommendPsgPopupViewBean.ButtonStyleInfo) {
        // Any action other than 1, including the default value, counts as not interested.
        if (button.action == 1) {
            // 关闭
            eventListener.onClose()
        } else {
            // 不感兴趣
            eventListener.onNotInterest()
        }
        // Runs after the callback, so a later onFinish cannot report a second dismissal.
        stopCountdown()
    }

    /**
     * 按照按钮的配置数据，检查是否需要开启倒计时
     */
    private fun checkNeedStartCountDown(button: RecommendPsgPopupViewBean.ButtonStyleInfo) {
        if (button.countdown > 0) {
            // 需要倒计时
            val initText = button.text ?: getString(R.string.hh_serving_recommend_psg_card_know)
            startCountdown(button.countdown, initText)
        }
    }

    /**
     * 开启倒计时
     */
    private fun startCountdown(time: Int, initialText: String) {
        // The total length is the countdown in seconds times 1000, with one tick per second.
        timer = object : CountDownTimer(1000L * time, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                mCountDownView?.run {
                    // Shows the remaining seconds rounded up. For example, 4998 ms gives 4 + 1 = 5
                    // and 998 ms gives 1.
                    text = String.format(getString(R.string.hh_serving_recommend_psg_card_countdown_format),
                            initialText, (millisUntilFinished / 1000 + 1).toString())
                }
            }

            // When the countdown runs out, the popup is dismissed as not interested and the
            // finished timer reference is dropped.
            override fun onFinish() {
                // 计时结束
                eventListener.onNotInterest()
                stopCountdown()
            }
        }.start()
    }

    /**
     * With no timer it does nothing, so the click path, onFinish and the three teardown callbacks
     * can all call it in any order.
     */
    fun stopCountdown() {
        timer?.cancel()
        timer = null
    }

    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)
        // The page stays hidden behind the loading image until it has finished loading.
        layoutWebView.visibility = View.VISIBLE
        ivLoading.visibility = View.GONE
    }

    override fun onReceiveError(url: String?, errorCode: Int, description: String?) {
        // The base handling runs first, then the popup is dismissed without waiting for the user.
        super.onReceiveError(url, errorCode, description)
        // 请求失败，直接走关闭流程
        eventListener.onNotInterest()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopCountdown()
    }

    override fun onDestroyView() {
        // Stopping here as well keeps onTick from writing to button views after the view hierarchy
        // is released.
        super.onDestroyView()
        stopCountdown()
    }

    override fun onDetach() {
        super.onDetach()
        stopCountdown()
    }

    override fun adjustSize(ratio: Float) {
        super.adjustSize(ratio)
        // Stores the ratio for sizing the container. It is read in onViewCreated, and applied at
        // once when the container already exists.
        whRatio = ratio
        if (::webContainer.isInitialized) {
            // Keeps the current width and recomputes the height. For example, width 1080 and ratio
            // 0.5 give 540.
            webContainer.layoutParams.height = (webContainer.layoutParams.width * ratio).toInt()
            webContainer.requestLayout()
        }
    }
}
