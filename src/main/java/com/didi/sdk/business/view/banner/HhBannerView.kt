package com.didi.sdk.business.view.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.didi.sdk.tools.widgets.NetImageView
import com.youth.banner.listener.OnBannerListener

/**
 * A banner carousel: shows its items' pictures one at a time, moving on every few seconds; a tap
 * tells the listener which item was shown.
 */
class HhBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** An item of the carousel. */
    interface BannerItemData {
        fun getBannerImageUrl(): String?
    }

    private val imageView = NetImageView(context)
    private var items: List<BannerItemData> = emptyList()
    private var listener: OnBannerListener<BannerItemData>? = null
    var currentPosition = 0
        private set

    private val next = Runnable { show(currentPosition + 1) }

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        imageView.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
        setOnClickListener { items.getOrNull(currentPosition)?.let { listener?.OnBannerClick(it, currentPosition) } }
    }

    fun setData(list: List<BannerItemData>) {
        // The list is copied, so later changes to the caller's list do not change what the
        // carousel shows.
        items = ArrayList(list)
        show(0)
    }

    fun setOnBannerListener(listener: OnBannerListener<BannerItemData>) {
        this.listener = listener
    }

    private fun show(position: Int) {
        // The pending step is removed first, so only one timer runs when setData calls show again.
        removeCallbacks(next)
        if (items.isEmpty()) return
        // The modulo wraps the last item back to the first. With 3 items, position 3 shows item 0.
        currentPosition = position % items.size
        imageView.setImageUrl(items[currentPosition].getBannerImageUrl())
        // A single item stays still.
        if (items.size > 1) postDelayed(next, INTERVAL_MS)
    }

    override fun onDetachedFromWindow() {
        // The timer stops while detached and starts again only on the next setData.
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val INTERVAL_MS = 3000L
    }
}
