package com.didi.sdk.business.core.smartcall.api.model

import com.google.gson.annotations.SerializedName

/**
 * A security call that the server asks the driver to place: the protected number to dial, its kind
 * and the order it is for.
 */
class SecurityCallEntity {
    @SerializedName("phone_id")
    private var phoneId: String? = null

    @SerializedName("phone_type")
    private var phoneType: Int? = null

    @SerializedName("oid")
    private var oid: String? = null

    /**
     * Gson fills these by their JSON names; a missing key leaves null.
     */
    fun getPhoneId(): String? = phoneId
    fun getPhoneType(): Int? = phoneType
    fun getOid(): String? = oid
}
