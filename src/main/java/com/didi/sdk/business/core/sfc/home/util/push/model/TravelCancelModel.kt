package com.didi.sdk.business.core.sfc.home.util.push.model

/**
 * A travel cancelled (push type 3300), with the text shown.
 */
data class TravelCancelModel(val travelId: String, val text: String)
