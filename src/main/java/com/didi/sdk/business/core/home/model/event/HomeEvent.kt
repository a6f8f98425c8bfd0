package com.didi.sdk.business.core.home.model.event

/**
 * A request to the home page on EventBus; 2 asks for the listen-order guide.
 */
class HomeEvent(val type: Int)
