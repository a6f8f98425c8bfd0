package com.didi.sdk.business.core.modesettings.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A mode setting that the driver turns on or off (status 1 = on).
 */
open class Switch : Serializable {

    @SerializedName("status")
    var status: Int = 0

    fun isOpen(): Boolean = status == 1
}
