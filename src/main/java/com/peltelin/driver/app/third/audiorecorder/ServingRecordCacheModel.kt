/*
 * Holds the cached order and extended recording duration for one recording; its update methods
 * report whether a value changed. Both fields are volatile, so writes are visible across threads.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.io.Serializable

class ServingRecordCacheModel(orderInfo: NOrderInfo, prolongedDuration: Long) : Serializable {
    @Volatile
    var orderInfo: NOrderInfo = orderInfo

    @Volatile
    var prolongedDuration: Long = prolongedDuration

    /**
     * 同步录音标记与订单状态，返回订单号是否变化
     */
    fun updateRecordOrderInfo(info: NOrderInfo): Boolean {
        val oldOrderId = this.orderInfo.orderId
        val newOrderId = info.orderId
        val orderIdChanged = oldOrderId != newOrderId
        // Only the flag and status are copied, so the held orderId stays old even when the method
        // returns true; a null held mRecordInfo drops the flag.
        orderInfo.mRecordInfo?.flag = info.mRecordInfo?.flag
        orderInfo.mStatus = info.mStatus
        return orderIdChanged
    }

    fun updateDuration(duration: Long): Boolean {
        val isChange = prolongedDuration != duration
        prolongedDuration = duration
        return isChange
    }
}
