package com.didi.sdk.business.core.sfc.home.model

/**
 * How a grab was tapped, sent with the grab for the back end's cheat check.
 */
data class CheatModel(val clickTime: Long, val x: Float, val y: Float)
