/*
 * Shows a pushed message card with an icon, title, subtitle and rounded solid background, then
 * hides it on its own after a short delay. bindData fills the views, schedules autoDismissRunnable
 * and plays the enter animation. That runnable plays the exit animation, whose listener then makes
 * the view GONE. A click opens the bound jump URL and hides the card at once. Both hides go
 * through setViewVisible, which also posts a visibility event on the default EventBus, and
 * detaching cancels the pending dismiss and both animations.
 */
package com.didi.sdk.business.core.home.component.widgets.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import com.didi.sdk.business.api.ExposureReporter
import com.didi.sdk.business.api.UrlJumper
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.component.widgets.title.HomeTitleView
import com.didi.sdk.business.core.home.model.HomeCenterDialogModel
import com.didi.sdk.business.core.home.util.HomeTracker
import com.didi.sdk.foundation.tools.ImageDefaults
import com.didi.sdk.foundation.tools.ResourceUtil
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

import kotlin.math.min

import org.greenrobot.eventbus.EventBus

/**
 * 邀请信息view
 */
class HomeTopPushMsgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener, ImageLoader.DisplayCallback {
    /**
     * Null until the first bindData, so clicks and exposure reports do nothing before then.
     */
    private var data: HomeCenterDialogModel? = null

    private val iconIv: NetImageView
    private val titleTv: KfTextView
    private val subTitleTv: KfTextView

    private var showAnim: Animation? = null
    private var hideAnim: Animation? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.hh_home_top_push_msg_view, this, true)
        iconIv = findViewById(R.id.iv_invite_icon)
        titleTv = findViewById(R.id.tv_invite_title)
        subTitleTv = findViewById(R.id.tv_invite_sub_title)
        showAnim = AnimationUtils.loadAnimation(context, R.anim.pop_enter)
        hideAnim = AnimationUtils.loadAnimation(context, R.anim.pop_exit)
        setOnClickListener(this)
    }

    /**
     * The click is tracked for any bound model. Jumping and hiding happen only when jumpUrl is
     * non-empty, and a null jumpType is sent as 0.
     */
    override fun onClick(v: View?) {
        data?.let {
            HomeTracker.trackClick(it.title)
            if (!StringUtils.isEmpty(it.jumpUrl)) {
                UrlJumper.getInstance().jump(it.jumpUrl, it.jumpType ?: 0, "")
                setViewVisible(GONE)
            }
        }
    }

    fun bindData(data: HomeCenterDialogModel) {
        // Cancels a dismiss left from an earlier bind, so a rebind gets its full display time.
        removeCallbacks(autoDismissRunnable)
        this.data = data
        titleTv.text = data.title
        titleTv.setTextColor(ResourceUtil.getColor(data.titleColor, R.color.color_000000))
        subTitleTv.text = data.subTitle
        subTitleTv.setTextColor(ResourceUtil.getColor(data.titleColor, R.color.color_000000))
        if (StringUtils.isEmpty(data.iconUrl)) {
            iconIv.setImageRes(ImageDefaults.defaultImageRes())
        } else {
            iconIv.setImageUrl(data.iconUrl, callback = this)
        }
        // Both gradient ends use bgColor, so the fill is one colour with all four corners rounded
        // by DP_RADIUS dp.
        background = ResourceUtil.applyGradient(
            GradientDrawable(), ResourceUtil.getColor(data.bgColor, R.color.color_white), ResourceUtil.getColor(data.bgColor, R.color.color_white),
            GradientDrawable.Orientation.LEFT_RIGHT,
            ResourceUtil.dp(DP_RADIUS), ResourceUtil.dp(DP_RADIUS), ResourceUtil.dp(DP_RADIUS), ResourceUtil.dp(DP_RADIUS)
        )
        // min caps the time at MIN_SHOW_TIME_SECOND: 8 gives 5 (5000 ms), 3 gives 3 (3000 ms), and
        // null gives 5.
        val showSeconds = min(data.showSeconds ?: 5, MIN_SHOW_TIME_SECOND)
        postDelayed(autoDismissRunnable, showSeconds * 1000L)
        startAnimation(showAnim)

        reportShow()
    }

    private fun reportShow() {
        // Reports one exposure, and only when trackId is non-empty.
        if (!StringUtils.isEmpty(data?.trackId)) {
            ExposureReporter.getInstance().reportExposure(data?.trackId, 1)
        }
    }

    private fun setViewVisible(isVisible: Int) {
        visibility = isVisible
        // Any value other than GONE, INVISIBLE included, is posted as visible.
        EventBus.getDefault().post(HomeTitleView.VisibilityEvent(isVisible != GONE))
    }

    override fun onLoadFail(): Boolean {
        iconIv.setImageResource(ImageDefaults.defaultImageRes())
        return true
    }

    /**
     * Returns false for a real drawable. A null drawable is replaced by the default image and true
     * is returned, as in onLoadFail.
     */
    override fun onLoadSucceed(drawable: Drawable?): Boolean {
        drawable?.let {
            return false
        }
        iconIv.setImageResource(ImageDefaults.defaultImageRes())
        return true
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    companion object {
        private const val DP_RADIUS = 12f
        const val MIN_SHOW_TIME_SECOND = 5
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAnimation()
        // Drops a pending dismiss, so the runnable cannot start an animation on a detached view.
        removeCallbacks(autoDismissRunnable)
        showAnim?.cancel()
        hideAnim?.apply {
            cancel()
            // The next autoDismissRunnable run attaches the listener again.
            setAnimationListener(null)
        }
    }

    private val animationListener = object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {

        }

        // Only ends of the exit animation reach here, because the listener is set on hideAnim
        // alone.
        override fun onAnimationEnd(animation: Animation?) {
            setViewVisible(GONE)
        }

        override fun onAnimationStart(animation: Animation?) {
        }
    }

    private val autoDismissRunnable = Runnable {
        // Skips the exit animation when the view is already hidden, for example after a click.
        if (visibility == VISIBLE) {
            hideAnim?.setAnimationListener(animationListener)
            startAnimation(hideAnim)
        }
    }
}
