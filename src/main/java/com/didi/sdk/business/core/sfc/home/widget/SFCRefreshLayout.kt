package com.didi.sdk.business.core.sfc.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The order list's pull-to-refresh and load-more frame.
 */
class SFCRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var isRefreshing = false
        private set
    var isLoadingMore = false
        private set
    var isLoadMoreEnabled = true
        private set
    var hasNoMoreData = false
        private set

    private var onRefresh: (() -> Unit)? = null
    private var onLoadMore: (() -> Unit)? = null

    fun setOnRefreshListener(listener: () -> Unit) {
        onRefresh = listener
    }

    fun setOnLoadMoreListener(listener: () -> Unit) {
        onLoadMore = listener
    }

    /** A list inside asks for a load-more when it is scrolled to its end. */
    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        (child as? RecyclerView)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
                // Only a downward scroll that reaches the end counts. It can repeat while at the
                // end, and loadMore filters the repeats.
                if (dy > 0 && !list.canScrollVertically(1)) loadMore()
            }
        })
    }

    private fun loadMore() {
        // A load-more needs load-more enabled, more data, and no refresh or load-more under way.
        if (isLoadMoreEnabled && !hasNoMoreData && !isLoadingMore && !isRefreshing) {
            isLoadingMore = true
            onLoadMore?.invoke()
        }
    }

    fun startRefresh() {
        isRefreshing = true
        // A refresh clears the no-more flag, so load-more works again unless the refresh ends with
        // no more data.
        hasNoMoreData = false
        onRefresh?.invoke()
    }

    fun finishRefresh() = endRefresh(noMore = false)

    fun finishRefreshWithNoMoreData() = endRefresh(noMore = true)

    fun finishRefresh(success: Boolean) = endRefresh(noMore = false)

    fun finishLoadMore() = endLoadMore(noMore = false)

    fun finishLoadMoreWithNoMoreData() = endLoadMore(noMore = true)

    fun finishLoadMore(success: Boolean) = endLoadMore(noMore = false)

    fun enableLoadMore(enabled: Boolean) {
        isLoadMoreEnabled = enabled
    }

    /**
     * Each end sets hasNoMoreData from its own result, so whichever finishes last decides it.
     */
    private fun endRefresh(noMore: Boolean) {
        isRefreshing = false
        hasNoMoreData = noMore
    }

    private fun endLoadMore(noMore: Boolean) {
        isLoadingMore = false
        hasNoMoreData = noMore
    }
}
