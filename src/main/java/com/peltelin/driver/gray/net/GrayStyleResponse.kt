package com.peltelin.driver.gray.net

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * The reply of getIndexGrayStyle.
 */
class GrayStyleResponse : BaseNetResponse() {

    var data: Data? = null

    class Data {
        /**
         * A reply without is_grey_style reads as false.
         */
        @SerializedName("is_grey_style")
        private var greyStyle: Boolean = false

        fun isGreyStyle(): Boolean = greyStyle
    }
}
