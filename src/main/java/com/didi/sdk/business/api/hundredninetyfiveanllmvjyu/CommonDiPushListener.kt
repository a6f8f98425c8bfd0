package com.didi.sdk.business.api.hundredninetyfiveanllmvjyu

interface CommonDiPushListener {
    /**
     * Only one message type per listener, unlike the array-based DMC listener.
     */
    val targetMsgType: Int

    /**
     * The payload arrives as a nullable String, so implementations must handle null.
     */
    fun onReceived(msg: String?)
}
