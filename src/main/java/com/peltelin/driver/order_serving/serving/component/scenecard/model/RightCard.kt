package com.peltelin.driver.order_serving.serving.component.scenecard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The scene card shown at the right of the passenger card's top area.
 */
class RightCard(
    @SerializedName("text") val text: String?
) : Serializable
