package com.didi.sdk.business.core.home.api.model

import com.google.gson.annotations.SerializedName

/**
 * The car-pool state the home page hands on: the agreement a driver signs to join.
 */
class SFCInfo {
    /**
     * Fields without SerializedName map from JSON keys of the same name, such as title and url.
     */
    @SerializedName("sign_agreement_info")
    var signAgreementInfo: SignAgreementInfo? = null

    /**
     * Returns the same field as the property.
     */
    fun signAgreementInfo(): SignAgreementInfo? = signAgreementInfo

    class SignAgreementInfo {
        @SerializedName("image_url")
        var imageUrl: String? = null
        var title: String? = null
        var content: String? = null
        var url: String? = null
        var id: String? = null

        @SerializedName("sign_text")
        var signText: String? = null
        var item: Item? = null
    }

    class Item {
        var url: String? = null
        var title: String? = null
        var subtitle: String? = null

        @SerializedName("button_text")
        var buttonText: String? = null

        @SerializedName("check_text")
        var checkText: String? = null
    }
}
