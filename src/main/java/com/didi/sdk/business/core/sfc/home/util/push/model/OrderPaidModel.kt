package com.didi.sdk.business.core.sfc.home.util.push.model

/**
 * An order paid (push type 303).
 */
data class OrderPaidModel(val oid: String)
