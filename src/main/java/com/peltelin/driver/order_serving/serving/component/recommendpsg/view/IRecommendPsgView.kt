/*
 * Contract a presenter uses to show or hide the recommended-passenger bubble view and push
 * response data into it.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import com.didi.sdk.business.view.base.IView
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter

/**
 * description: 荐乘气泡popup 视图接口类
 */
interface IRecommendPsgView : IView {
    /**
     * Takes a View visibility constant, such as View.VISIBLE or View.GONE.
     */
    fun setViewVisible(visibleValue: Int)
    fun setPresenter(presenter: RecommendPsgPresenter?)
    fun setRecommendInfo(info: RecommendPsgResponse.Data)
}
