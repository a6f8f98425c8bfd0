package com.didi.sdk.business.api.hundredninetyfiveanllmvjyu

import com.didi.sdk.business.api.push.model.DmcMsg

interface DmcDiPushListener<T> {
    /**
     * A listener may declare several message types in this array.
     */
    val targetMsgTypes: IntArray

    fun onReceived(dmcMsg: DmcMsg<T>)
}
