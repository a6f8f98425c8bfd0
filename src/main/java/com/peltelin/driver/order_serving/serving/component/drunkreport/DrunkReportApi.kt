package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * The drunk-passenger report's requests to the driver API.
 */
object DrunkReportApi {

    /**
     * No method is set, so this request keeps the builder's default, while the report below is
     * sent as a POST.
     */
    fun requestReportInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>): Any? =
        NetRequestManager.getInstance().send(
            NetRequest.Builder().path("dGetDrunkReportInfo").addParam("oid", orderId).build(), callback
        )

    /**
     * answerType goes out as given. The serving page passes an empty string when the picked answer
     * has none.
     */
    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>): Any? =
        NetRequestManager.getInstance().send(
            NetRequest.Builder().path("dDrunkReport").method(NetRequestType.POST)
                .addParam("oid", orderId).addParam("question_id", questionId).addParam("answer_type", answerType)
                .build(), callback
        )
}
