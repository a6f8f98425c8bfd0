/*
 * Shows the recommended-passenger bubble, a LinearLayout that inflates its own layout and fills an
 * icon, a content text and an action button from a response Data object. setRecommendInfo is the
 * entry point for data. The icon load and the vibration check run on every call. Styling and the
 * open and close animations run only when both the content style and the button style carry text.
 * A tap anywhere on the bubble asks the injected presenter to open a dialog, and nothing happens
 * while no presenter is set.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import com.didi.sdk.foundation.tools.ResourceUtil
import com.didi.sdk.tools.utils.AsyncTaskRunner
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter
import com.peltelin.driver.util.SystemServiceUtil

/**
 * description: 荐乘气泡popup 视图类
 */
class RecommendPsgView : LinearLayout, IRecommendPsgView {
    companion object {
        // 按钮背景圆角半径，单位 dp
        private const val DP_RADIUS = 15F
    }

    /**
     * Null until setPresenter runs, and taps do nothing while it is null.
     */
    private var presenter: RecommendPsgPresenter? = null

    private lateinit var icon: NetImageView
    private lateinit var contentLayout: LinearLayout
    private lateinit var content: KfTextView
    private lateinit var actionButton: KfTextView

    /**
     * Every constructor ends in initViews, so the lateinit children are bound whether the view is
     * built in code or from XML.
     */
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews()
    }

    private fun initViews() {
        // Passing this view as the parent attaches the inflated children directly to it, so the
        // lookups below find them.
        val rootView = LayoutInflater.from(context).inflate(R.layout.hh_recommend_psg_view, this@RecommendPsgView)

        icon = rootView.findViewById(R.id.recommend_psg_icon)
        contentLayout = rootView.findViewById(R.id.recommend_content_layout)
        content = rootView.findViewById(R.id.recommend_content)
        actionButton = rootView.findViewById(R.id.recommend_btn)
        setupClickListener()
    }

    private fun setupClickListener() {
        // The listener covers the whole bubble, not only the button. Taps that DoubleClickUtil
        // reports as fast repeats are dropped.
        setOnClickListener {
            if (!DoubleClickUtil.isFastDoubleClick()) {
                presenter?.openDialog()
            }
        }
    }

    override fun setViewVisible(visibleValue: Int) {
        visibility = visibleValue
    }

    override fun setPresenter(presenter: RecommendPsgPresenter?) {
        this.presenter = presenter
    }


    override fun setRecommendInfo(info: RecommendPsgResponse.Data) {
        icon.load(info.iconUrl)

        // Both styles must exist and both texts must be non-empty. Otherwise no styling or
        // animation happens.
        if (info.contentStyle != null &&
            info.buttonStyle != null &&
            !StringUtils.isEmpty(info.contentStyle!!.text) &&
            !StringUtils.isEmpty(info.buttonStyle!!.text)) {
            // The content text gets radius 0, so its corners are square. The button gets
            // DP_RADIUS, converted by ResourceUtil.dp, on all four corners.
            val leftRadius = 0F
            val rightRadius = DP_RADIUS
            setStyle(info.contentStyle, content, leftRadius)
            setStyle(info.buttonStyle, actionButton,
                ResourceUtil.dp(rightRadius))

            val openAnim = AnimationUtils.loadAnimation(context, R.anim.hh_serving_content_open_anim)
            val closeAnim = AnimationUtils.loadAnimation(context, R.anim.hh_serving_content_close_anim)
            // Duration is in seconds. A value of 0 or -3 becomes 5, so the close animation starts
            // 5000 ms after the open one. A value of 8 gives 8000 ms.
            var duration = info.duration
            if (duration <= 0) {
                duration = 5
            }
            contentLayout.startAnimation(openAnim)
            // The multiplication is done on Long, so a large duration cannot overflow Int.
            AsyncTaskRunner.postDelayed({
                contentLayout.startAnimation(closeAnim)
            }, duration.toLong() * 1000)
        }

        // Only the exact value 1 triggers vibration.
        if (info.shouldVibrate == 1) {
            vibrate()
        }
    }

    private fun setStyle(info: RecommendPsgResponse.StyleInfo?,
                         textView: KfTextView,
                         radius: Float
    ) {
        // A null style leaves the view's current background, text and colour unchanged.
        if (info != null) {
            // The background is a left-to-right gradient from startColor to endColor, and each
            // colour falls back to white. The text colour falls back to black.
            textView.background =
                ResourceUtil.applyGradient(GradientDrawable(), ResourceUtil.getColor(info.startColor, R.color.color_FFFFFF),
                    ResourceUtil.getColor(info.endColor, R.color.color_FFFFFF),
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    radius, radius, radius, radius)
            textView.text = info.text
            textView.setTextColor(ResourceUtil.getColor(info.textColor, R.color.color_000000))
        }
    }

    private fun vibrate() {
        // From Build.VERSION_CODES.S onward the default vibrator comes from VibratorManager, and
        // older releases use the Vibrator service. Both paths vibrate for 1000 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            vibrateDevice(context, 1_000L)
        } else {
            vibrateDeviceLegacy(context, 1_000L)
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun vibrateDevice(context: Context, millseconds: Long) {
        val vibratorManager = SystemServiceUtil.getSystemService(context, Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        val vibrator = vibratorManager.defaultVibrator
        // Devices without vibration hardware skip the call.
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(millseconds)
        }
    }

    private fun vibrateDeviceLegacy(context: Context, millseconds: Long) {
        val vibrator = SystemServiceUtil.getSystemService(context, Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(millseconds)
        }
    }

    /**
     * Returns the bubble itself as the IView's view.
     */
    override fun getView(): View {
        return this
    }
}
