package com.peltelin.driver.order_serving.serving.component.recommendpsg

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgCardPresenter
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.RecommendPsgCardView

/**
 * The serving page's recommend-passenger popup card: its view in [container] (hidden until a
 * popup shows) and its presenter, which hears the recommend data and polls for the popup.
 */
class RecommendPsgCardComponent(private val activity: FragmentActivity, private val container: ViewGroup) {

    /**
     * Lets the presenter show or hide the card without holding the container itself.
     */
    interface VisibleController {
        fun isShowing(): Boolean
        fun show()
        fun hide()
    }

    private val cardView = RecommendPsgCardView(activity, container)

    private val visibleController = object : VisibleController {
        override fun isShowing() = container.visibility == View.VISIBLE

        override fun show() {
            container.visibility = View.VISIBLE
        }

        override fun hide() {
            container.visibility = View.GONE
            // Hiding also removes whatever fragment sits in the card container, so a hidden card
            // keeps no page alive.
            val fragments = activity.supportFragmentManager
            fragments.findFragmentById(R.id.fl_serving_recommend_psg_card_container)?.let {
                // commitAllowingStateLoss, because plain commit throws once the activity has saved
                // its state.
                fragments.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
    }

    private val presenter = RecommendPsgCardPresenter(activity, visibleController).also { it.view = cardView }

    /**
     * The view goes in and the container is hidden before the presenter starts, so nothing shows
     * until show is called.
     */
    fun onCreate() {
        container.addView(cardView.getView())
        container.visibility = View.GONE
        presenter.onCreatePage(null)
    }

    fun onDestroy() {
        presenter.onDestroyPage()
    }
}
