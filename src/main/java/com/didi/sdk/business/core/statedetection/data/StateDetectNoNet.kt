package com.didi.sdk.business.core.statedetection.data

/**
 * The row shown when there is no network.
 */
data class StateDetectNoNet(val title: String?, val content: String?)
