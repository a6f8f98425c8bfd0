package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a drunk-passenger report: the text shown to the driver.
 */
class DrunkReportResult : BaseNetResponse() {
    /**
     * Null when the reply carries no data; the toast inside may be null as well.
     */
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("toast")
        var toast: String? = null
    }
}
