package com.didi.sdk.business.core.sfc.home.util.push.model

/**
 * A passenger's cancel of an order (push type 13): the order, the text shown and the text spoken.
 */
data class OrderCancelModel(val oid: String, val text: String, val tts: String)
