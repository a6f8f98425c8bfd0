package com.didi.sdk.business.core.sfc.home.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A tab of the car-pool order list: its kind (1 popular places, 2 a city and its counties) and
 * its filter chips.
 */
class TabItem : Serializable {
    /**
     * Null when the reply omits type; only 1 and 2 are named kinds.
     */
    var type: Int? = null

    @SerializedName("travel_type")
    var travelType: String? = null

    @SerializedName("select_models")
    var selectModels: List<SelectModel>? = null

    /** A filter chip: its key, the value it shows, and the sorts or choices it cycles through. */
    class SelectModel : Serializable {
        /**
         * Never null, unlike the other fields of the chip.
         */
        var key: String = ""
        var value: String? = null
        /**
         * SortItem and SelectItem are Serializable too, which serializing a TabItem requires.
         */
        var sorts: List<SortItem>? = null
        var selects: List<SelectItem>? = null
    }
}
