package com.didi.sdk.business.core.sfc.home.model.event

/**
 * Posted when the car-pool home's list is pinned to the top of the page, or leaves it.
 */
class TopEvent(val isTop: Boolean)
