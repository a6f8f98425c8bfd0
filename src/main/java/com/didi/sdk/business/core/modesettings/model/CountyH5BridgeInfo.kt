package com.didi.sdk.business.core.modesettings.model

import com.google.gson.annotations.SerializedName

/**
 * The county selection as the web page sends and receives it.
 */
class CountyH5BridgeInfo(@SerializedName("chooseCountyInfo") val chooseCountyInfo: CountyOrder.ChooseCountyInfo?)
