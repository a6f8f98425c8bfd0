package com.peltelin.driver.order_serving.serving.component.recommendpsg.model

/**
 * Posted on the event bus when the card of a priority is hidden.
 */
class HideViewEvent(val isHide: Boolean, val type: Int)
