package com.didi.sdk.business.core.safety.collect.model

/**
 * Body of the safety collection command (DMC 991006).
 */
class CollectCmdMsg {
    var backParams: String? = null
}
