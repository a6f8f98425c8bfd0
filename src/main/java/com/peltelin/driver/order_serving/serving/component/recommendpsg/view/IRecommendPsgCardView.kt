/*
 * Declares the view contract for the recommended-passenger card: a presenter setter and a show
 * method that takes the popup bean and a context that may be null.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import android.content.Context

import com.didi.sdk.business.view.base.IView
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgPopupViewBean
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgCardPresenter

interface IRecommendPsgCardView : IView {

    fun setPresenter(presenter: RecommendPsgCardPresenter)

    fun showRecommendPsgCard(context: Context?, info: RecommendPsgPopupViewBean)

}
