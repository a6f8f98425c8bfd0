/*
 * Gson maps the scene card reply into this class; errno comes from BaseNetResponse, and "data" may
 * carry a right card.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 场景卡片信息
 */
class SceneCardResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data(
        @SerializedName("right_card")
        val rightCard: RightCard?
    ) : Serializable
}
