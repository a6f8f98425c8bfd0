package com.didi.sdk.business.core.sfc.selectcity.model

/**
 * The header rows of the city picker.
 */
class CityHeader {
    /**
     * The title of one city group, shown in its header row.
     */
    class Item(val title: String?)
}
