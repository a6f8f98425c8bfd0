package com.didi.sdk.business.core.orderselector.model

import com.google.gson.annotations.SerializedName

/**
 * A way to sort the order list, as the back end lists them; the picker shows its name.
 */
data class OrderSelectorSortType(@SerializedName("type") val type: Int, @SerializedName("name") val name: String) {
    override fun toString() = name
}
