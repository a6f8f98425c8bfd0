package com.didi.sdk.business.core.sfc.home.model.uimodel

import com.didi.sdk.business.core.sfc.home.model.PassengerCard

/**
 * The rows of the car-pool order list.
 */
sealed class UiModel {
    /**
     * Singletons, so every error or empty row is the same instance.
     */
    object ErrorItem : UiModel()
    object EmptyItem : UiModel()
    class PassengerCardItem(val card: PassengerCard) : UiModel()
}
