/*
 * Shows the top strip of the passenger info card, inflating its layout into this LinearLayout and
 * holding the child views it contains. The init block looks up every child and then wires the
 * voice assistant view's hidden-state callback, so the listener always sees assigned fields. The
 * subs container's visibility follows that callback: it is shown only while the assistant reports
 * it is hidden. A caller then passes a presenter to initPresenter, which hands it five of the
 * child views. The subs container itself is never given to the presenter.
 */
package com.peltelin.driver.order_serving.serving.component.passengerinfo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.passengerinfo.presenter.PassengerCardTopPresenter
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.RecommendPsgView
import com.peltelin.driver.order_serving.serving.component.scenecard.view.SceneCardView
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantCallbacks
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView

/**
 * Description:  乘客信息卡片顶部栏
 */
class PassengerCardTopViewLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var mPassengerCardTopSubsView: LinearLayout
    private lateinit var mRecommendPsgView: RecommendPsgView
    private lateinit var mSceneCardView: SceneCardView
    private lateinit var mPassengerCardTopSerialView: SubPassengerInfoView
    private lateinit var mPassengerCardTopAssistantView: VoiceAssistantView
    private lateinit var mPassengerCardTopStopoverPointView: ArriveStopoverPointView

    /**
     * Inflating with attachToRoot set to true makes the layout's views children of this view, so
     * the findViewById lookups below can find them. setListener must run after the lookups because
     * it reads the lateinit assistant and subs fields.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.hh_order_serving_passenger_card_top_view, this, true)
        mPassengerCardTopSubsView = findViewById(R.id.passenger_card_top_subs_view_layout)
        mRecommendPsgView = findViewById(R.id.passenger_card_top_recommend_view)
        mSceneCardView = findViewById(R.id.passenger_card_top_scene_card_view)
        mPassengerCardTopSerialView = findViewById(R.id.passenger_card_top_serial_view)
        mPassengerCardTopAssistantView = findViewById(R.id.passenger_card_top_voice_assistant_view)
        mPassengerCardTopStopoverPointView = findViewById(R.id.passenger_card_top_arrive_stopover_point_view)
        setListener()
    }

    private fun setListener() {
        mPassengerCardTopAssistantView.setListener(object : VoiceAssistantCallbacks.OnHiddenChangeListener {
            override fun onHiddenChanged(isHidden: Boolean) {
                // The two views alternate. For example, isHidden = true gives VISIBLE and isHidden
                // = false gives GONE.
                mPassengerCardTopSubsView.visibility = if (isHidden) View.VISIBLE else View.GONE
            }
        })
    }

    /**
     * A null presenter is ignored. Otherwise the five views are passed in this fixed order:
     * recommend, scene card, serial, assistant, stopover.
     */
    fun initPresenter(presenter: PassengerCardTopPresenter?) {
        presenter?.setAllPresenterByView(mRecommendPsgView, mSceneCardView,
            mPassengerCardTopSerialView, mPassengerCardTopAssistantView, mPassengerCardTopStopoverPointView)
    }
}
