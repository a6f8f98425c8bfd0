package com.didi.sdk.business.core.home.model

import com.google.gson.annotations.SerializedName

/**
 * The body of the home center-dialog DMC message: the dialog's model as a JSON string.
 */
class HomeCenterDialogMsg {
    @SerializedName("msg_json")
    var msgJson: String? = null
}
