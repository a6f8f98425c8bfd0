/*
 * Fetches the scene card for an order and shows or hides the view based on the reply. setView
 * attaches the view and onCreatePage hands it this presenter; a fetch made with no view set shows
 * nothing. Each getSceneCardInfo call sends a new request, and its callback reads mView only when
 * the reply arrives.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.presenter

import android.content.Context
import android.view.View
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.net.SceneCardRequest
import com.peltelin.driver.order_serving.serving.component.scenecard.view.ISceneCardView

/**
 * Presenter：负责拉取场景卡片信息并分发给View显示
 */
class SceneCardPresenter(context: Context) {

    private var mView: ISceneCardView? = null

    fun setView(view: ISceneCardView) {
        mView = view
    }

    fun onCreatePage() {
        mView?.setPresenter(this)
    }

    fun onDestroyPage() {
    }

    fun getSceneCardInfo(oid: String) {
        SceneCardRequest().getSceneCard(oid, object : NetRequestCallback<SceneCardResponse> {
            override fun onReceiveResponse(s: String?, o: SceneCardResponse?) {
                handleResponse(s, o)
            }

            override fun onReceiveError(s: String?, response: BaseNetResponse?) {
                mView?.setViewVisible(View.GONE)
            }

            private fun handleResponse(s: String?, response: SceneCardResponse?) {
                // A null body or any nonzero errno hides the card, just as errors do; only errno 0
                // shows it and passes data on, even when data is null.
                if (response == null || response.errno != 0) {
                    mView?.setViewVisible(View.GONE)
                } else {
                    mView?.setViewVisible(View.VISIBLE)
                    mView?.setSceneCardInfo(response.data)
                }
            }
        })
    }
}
