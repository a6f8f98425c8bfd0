/*
 * Gson-mapped model of county-order settings: a root holding setting items, a county region bubble
 * that inherits switch state from Switch, and the chosen county info beneath it. Bubble and title
 * texts come from formatting a server template, or a local resource template when none is sent,
 * with county names. The H5 methods replace the chosen county info from incoming JSON and
 * serialize it back. The submit method serializes the chosen info only while the region switch is
 * open.
 */
package com.didi.sdk.business.core.modesettings.model

import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.foundation.tools.ResourceUtil
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CountyOrder(@SerializedName("setting_items") val settingItems: SettingItems?) :
    Serializable {

    /**
     * 切换县域订单
     */
    class SettingItems(@SerializedName("county_region") val countyRegion: CountyRegion?) : Serializable

    /**
     * 切换县域气泡
     */
    class CountyRegion(
        @SerializedName("open_button_desc") val openButtonDesc: String?,
        @SerializedName("open_recommend_icon") val openRecommendIcon: String?,
        @SerializedName("county_info") val countyInfo: CountyInfo?
    ) : Switch(),
        Serializable {
        /**
         * 根据服务器配置的气泡文案格式,获取气泡文案
         */
        fun getOpenButtonDescResult(): String? {
            // <接口未返回文案时,取本地字符串资源的气泡文案>
            val strDesc: String? = if (StringUtils.isEmpty(openButtonDesc)) {
                // Fallback applies when openButtonDesc is null or empty, so a blank server value
                // never reaches String.format.
                ResourceUtil.getString(R.string.hh_modesettings_open_button_desc)
            } else {
                openButtonDesc
            }
            // <获取市场县域名称>
            val countryValues = countyInfo?.chooseCountyInfo?.marketCountyInfo?.countyDesc ?: ""
            // The template's specifier receives the market county name, or "" when any link in the
            // chain is null; e.g. template "%s" with countyDesc "A" gives "A".
            return strDesc?.let { String.format(it, countryValues) }
        }
    }

    /**
     * 县域信息
     */
    class CountyInfo(
        @SerializedName("link") val link: String?,
        @SerializedName("choose_county_desc") var chooseCountyDesc: String?,
        @SerializedName("choose_county_info") var chooseCountyInfo: ChooseCountyInfo?
    ) : Serializable {
        /**
         * 根据服务器配置的县域文案经式,获取县域标题文案
         */
        fun getChooseCountyDescResult(): String {
            // <接口未返回标题时,取本地字符串资源的标题文案>
            val strDesc: String =
                if (chooseCountyDesc == null || StringUtils.isEmpty(chooseCountyDesc)) {
                    // Null and empty titles both take the resource template, so the elvis branch
                    // below only runs with a non-empty value.
                    ResourceUtil.getString(R.string.hh_modesettings_selected_county_desc)
                } else {
                    chooseCountyDesc ?: ResourceUtil.getString(R.string.hh_modesettings_selected_county_desc)
                }
            // <获取已选的县域名称,用“、”分隔>
            val countryValues = chooseCountyInfo?.getSelectValues()
            return if (!StringUtils.isEmpty(countryValues)) {
                // Returns "" whenever getSelectValues is null or empty, even when a title template
                // exists; e.g. names "A" and "B" give "A、B" inserted into the template.
                String.format(strDesc, countryValues)
            } else {
                ""
            }
        }
    }

    /**
     * 选择县域列表信息
     */
    class ChooseCountyInfo(
        @SerializedName("market_county_info") val marketCountyInfo: CountyModel?,
        @SerializedName("county_region_list") val countyRegionList: ArrayList<CountyModel>?
    ) : Serializable {
        /**
         * 得到已选的县域名称,用“、”分隔
         */
        fun getSelectValues(): String? =
            countyRegionList?.filter { !StringUtils.isEmpty(it.countyDesc) }?.joinToString("、") { it.countyDesc.toString() }
    }

    /**
     * 县域信息
     */
    class CountyModel(
        @SerializedName("county_id") val countyId: String?,
        @SerializedName("county_desc") val countyDesc: String?
    ) : Serializable

    /**
     * Null or empty input, JSON without chooseCountyInfo, or a null link in settingItems →
     * countyRegion → countyInfo all leave the current state unchanged.
     */
    fun updateCountyInfoByH5(countyInfoJson: String?) {
        if (countyInfoJson == null) return
        val jsonString = if (StringUtils.isEmpty(countyInfoJson)) null else countyInfoJson
        jsonString?.apply {
            val countyInfo = Gson().fromJson(jsonString, CountyH5BridgeInfo::class.java)
            countyInfo?.apply {
                // return@apply exits only this block, keeping the existing chooseCountyInfo.
                val countyInfoHttpNew = countyInfo.chooseCountyInfo ?: return@apply
                settingItems?.countyRegion?.countyInfo?.chooseCountyInfo = countyInfoHttpNew
            }
        }
    }

    /**
     * Wraps the current chooseCountyInfo, which may be null, in the same bridge type
     * updateCountyInfoByH5 reads; an exception during serialization yields "".
     */
    fun getH5CallbackCountyInfoJson(): String? {
        try {
            val gson = Gson()
            val chooseCountyInfo = settingItems?.countyRegion?.countyInfo?.chooseCountyInfo
            val bridgeInfoNew = CountyH5BridgeInfo(chooseCountyInfo)

            return gson.toJson(bridgeInfoNew)
        } catch (e: Exception) {
        }
        return ""
    }

    fun getSubmitSelectCountyValues(): String {
        val countyRegion = settingItems?.countyRegion
        // Returns "" when the region is missing or its inherited switch is not open.
        if (countyRegion?.isOpen() != true) return ""
        val chooseCountyInfo = countyRegion.countyInfo?.chooseCountyInfo ?: return ""
        return try {
            // Serializes ChooseCountyInfo itself, without the CountyH5BridgeInfo wrapper used for
            // the H5 callback.
            Gson().toJson(chooseCountyInfo)
        } catch (e: Exception) {
            ""
        }
    }
}
