/*
 * Shows the recommended-passenger card by inflating a layout, adding it through the serving view
 * controller's priority manager, and placing a popup web-view fragment into its container. Close
 * and not-interested callbacks forward to the presenter, so setPresenter must run before they
 * fire.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.tools.utils.ActivityUtils
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgPopupViewBean
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgCardPresenter
import com.peltelin.driver.order_serving.serving.viewcontroller.ServingViewController
import com.peltelin.driver.ui.dialog.ServingPopupWebViewFragment
import com.peltelin.driver.util.PsgCardTracker

class RecommendPsgCardView(
    val context: Context?,
    val container: ViewGroup?
) : IRecommendPsgCardView {

    private val TAG = "RecommendPsgCardView -> "

    private lateinit var mPresenter: RecommendPsgCardPresenter
    /**
     * Set only in getView, so it points at the container of the most recently inflated layout.
     */
    private lateinit var mCardParentContainer: FrameLayout

    override fun setPresenter(presenter: RecommendPsgCardPresenter) {
        this.mPresenter = presenter
    }

    override fun showRecommendPsgCard(context: Context?, info: RecommendPsgPopupViewBean) {
        // A null context skips the whole method, and because apply is inline, the returns below
        // leave showRecommendPsgCard itself.
        context?.apply {
            if (context !is FragmentActivity) {
                BusinessLogger.getInstance().info(TAG, "context is not FragmentActivity")
                return
            }
            if (ActivityUtils.isIllegalActivityState(context)) {
                BusinessLogger.getInstance().info(TAG, "context is isIllegalActivityState")
                return
            }
            try {
                // Clears the container from the previous inflation before getView below inflates
                // and stores a new one.
                mCardParentContainer.removeAllViews()
                ServingViewController.priorityManager?.addView(getView(), 8)
                // The replace looks up the container id in the activity's views, so the freshly
                // added layout must already be attached.
                context.supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.fl_serving_recommend_psg_card_container, ServingPopupWebViewFragment(info, object : ServingPopupWebViewFragment.DialogEventListener {
                            override fun onClose() {
                                // Only showType 2 records the close event, but every close still
                                // asks the presenter to hide the view.
                                if (info.showType == 2) {
                                    PsgCardTracker.trackPopupClose()
                                }
                                mPresenter.notifyHideView()
                            }

                            override fun onNotInterest() {
                                PsgCardTracker.trackNotInterest()
                                mPresenter.notifyNotInterest()
                            }
                        }))
                    .commit()
            } catch (e: Exception) {
                // Failures while clearing, adding or committing are printed and not rethrown.
                e.printStackTrace()
            }
        }
    }

    override fun getView(): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.hh_serving_recommend_psg_card_view, container, false)
        mCardParentContainer = view.findViewById(R.id.fl_serving_recommend_psg_card_container)
        return view
    }

}
