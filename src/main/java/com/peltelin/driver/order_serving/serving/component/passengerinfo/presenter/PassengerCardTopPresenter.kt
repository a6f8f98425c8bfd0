/*
 * Groups five child presenters for the passenger card area of the order-serving page and passes
 * page events on to them. The constructor creates every child with the same Context. setView binds
 * the card's own layout, and setAllPresenterByView gives each child the view of its own type.
 * Create and destroy reach all five children, but resume reaches only the sub-passenger presenter.
 * Other code reaches a single child through the getters.
 */
package com.peltelin.driver.order_serving.serving.component.passengerinfo.presenter

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.passengerinfo.view.PassengerCardTopViewLayout
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.RecommendPsgView
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter
import com.peltelin.driver.order_serving.serving.component.scenecard.view.SceneCardView
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.ArriveStopoverPointPresenter
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter.SubPassengerInfoPresenter
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView
import com.peltelin.driver.order_serving.voiceassistant.presenter.VoiceAssistantPresenter
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView

/**
 * 职责：
 * 1. 訂單期間總的Presenter类，用於統一收口管理
 *
 */
class PassengerCardTopPresenter(val mContext: Context) {

   //region 定義

    private var mView: PassengerCardTopViewLayout? = null

    //div psgInfo
    private val mSubPsgInfoPresenter: SubPassengerInfoPresenter

    //div recommend
    private val mRecommendPsgPresenter: RecommendPsgPresenter

    //div sceneCard
    private val mSceneCardPresenter: SceneCardPresenter

    //div voiceAssistant
    private val mVoiceAssistantPresenter: VoiceAssistantPresenter

    //div arrivePoint
    private val mArriveStopoverPointPresenter: ArriveStopoverPointPresenter


    /**
     * All five children are built here, at construction, so the getters never return null and
     * always return the same instances for the lifetime of this object. A new non-null val child
     * must also be assigned here.
     */
    init {
        mSubPsgInfoPresenter = SubPassengerInfoPresenter(mContext)
        mRecommendPsgPresenter = RecommendPsgPresenter(mContext)
        mSceneCardPresenter = SceneCardPresenter(mContext)
        mVoiceAssistantPresenter = VoiceAssistantPresenter(mContext)
        mArriveStopoverPointPresenter = ArriveStopoverPointPresenter(mContext)
    }

    //endregion

    //region 子Presenter獲取

    fun getRecommendPsgPresenter(): RecommendPsgPresenter {
        return mRecommendPsgPresenter
    }

    fun getSceneCardPresenter(): SceneCardPresenter {
        return mSceneCardPresenter
    }

    fun getSubPsgPresenter(): SubPassengerInfoPresenter {
        return mSubPsgInfoPresenter
    }

    fun getVoiceAssistantPresenter(): VoiceAssistantPresenter {
        return mVoiceAssistantPresenter
    }

    fun getArrivePointPresenter(): ArriveStopoverPointPresenter {
        return mArriveStopoverPointPresenter
    }

    //endregion

    //region 庫內調用——生命周期方法

    fun setView(view: PassengerCardTopViewLayout) {
        // The view receives this presenter before mView is updated, so code that runs inside
        // initPresenter still sees the previous view or null.
        view.initPresenter(this)
        mView = view
    }

    /**
     * Both this method and onDestroyPage reach the five children in the same order: sub-passenger,
     * recommend, scene card, voice assistant, then arrive point.
     */
    fun onCreatePage() {
        mSubPsgInfoPresenter.onCreate()
        mRecommendPsgPresenter.onCreatePage()
        mSceneCardPresenter.onCreatePage()
        mVoiceAssistantPresenter.onCreate()
        mArriveStopoverPointPresenter.onCreate()
    }

    /**
     * Only the sub-passenger presenter hears about resume; the other four children get no call
     * when the page comes back.
     */
    fun onResumePage() {
        mSubPsgInfoPresenter.onResume()
    }

    /**
     * Every child created in init is torn down here, in the same order as onCreatePage.
     */
    fun onDestroyPage() {
        mSubPsgInfoPresenter.onDestroy()
        mRecommendPsgPresenter.onDestroyPage()
        mSceneCardPresenter.onDestroyPage()
        mVoiceAssistantPresenter.onDestroy()
        mArriveStopoverPointPresenter.onDestroy()
    }

    //endregion

    fun setAllPresenterByView(recommendPsgView: RecommendPsgView,
                              sceneCardView: SceneCardView,
                              subPsgView: SubPassengerInfoView,
                              assistantView: VoiceAssistantView,
                              arriveView: ArriveStopoverPointView) {

        // Each child receives exactly one view of its matching type; this method does not check
        // its call order against onCreatePage.
        mRecommendPsgPresenter.setView(recommendPsgView)
        mSceneCardPresenter.setView(sceneCardView)
        mSubPsgInfoPresenter.setView(subPsgView)
        mVoiceAssistantPresenter.setView(assistantView)
        mArriveStopoverPointPresenter.setView(arriveView)
    }

    companion object {
        const val TAG = "PassengerCardTopPresenter => "
    }
}
