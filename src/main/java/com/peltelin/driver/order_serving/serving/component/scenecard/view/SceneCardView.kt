package com.peltelin.driver.order_serving.serving.component.scenecard.view

import android.content.Context
import android.util.AttributeSet
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter

/**
 * The scene card: shows the text of the server's right card.
 */
class SceneCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    KfTextView(context, attrs), ISceneCardView {

    /**
     * The view pulls nothing from the presenter, so it keeps no reference.
     */
    override fun setPresenter(presenter: SceneCardPresenter) {
    }

    override fun setViewVisible(visibleValue: Int) {
        visibility = visibleValue
    }

    override fun setSceneCardInfo(data: SceneCardResponse.Data?) {
        // Null data or a missing right card clears the text instead of keeping the old one.
        text = data?.rightCard?.text
    }
}
