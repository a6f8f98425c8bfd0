/*
 * Turns recommend-passenger response data into a popup view bean and decides whether that data can
 * be shown. The two transferData overloads copy title and extra info from the data. They differ in
 * where the URL and buttons come from: the first builds exactly one button from the data's style
 * info, and the second copies every non-null entry of the data's button list. Both set the show
 * type from the auto-show flag. A separate method reads a remote toggle through ApolloManager.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.utils

import com.didi.sdk.business.api.ApolloManager
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgPopupViewBean
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse

object RecommendPsgUtil {

    /**
     * 根据 RecommendPsgResponse.Data 信息构造数据
     */
    fun transferData(data: RecommendPsgResponse.Data, isAutoShow: Boolean): RecommendPsgPopupViewBean {
        val recommendPsgPopupViewBean = RecommendPsgPopupViewBean()
        recommendPsgPopupViewBean.setUrl(data.getUrl())
        recommendPsgPopupViewBean.setTitle(data.getTitle())
        recommendPsgPopupViewBean.setExtraInfo(data.getExtraInfo())
        // This path always adds one button. If getStyleInfo() is null, every safe call yields
        // null, so the single button carries null text and colours.
        val buttonStyleInfo = RecommendPsgPopupViewBean.ButtonStyleInfo()
        buttonStyleInfo.setText(data.getStyleInfo()?.getText())
        buttonStyleInfo.setTextColor(data.getStyleInfo()?.getTextColor())
        buttonStyleInfo.setBackgroundColor(data.getStyleInfo()?.getBackgroundColor())
        buttonStyleInfo.setBorderColor(data.getStyleInfo()?.getBorderColor())
        val buttonStyleInfoList: MutableList<RecommendPsgPopupViewBean.ButtonStyleInfo> = ArrayList()
        buttonStyleInfoList.add(buttonStyleInfo)
        recommendPsgPopupViewBean.setButtonStyleInfoList(buttonStyleInfoList)
        // The show type is 1 for an automatic show and 2 for any other show.
        if (isAutoShow) {
            recommendPsgPopupViewBean.setShowType(1)
        } else {
            recommendPsgPopupViewBean.setShowType(2)
        }
        return recommendPsgPopupViewBean
    }

    /**
     * 根据 url 与 newData 信息构造数据
     */
    fun transferData(url: String?, newData: RecommendPsgResponse.Data, isAutoShow: Boolean): RecommendPsgPopupViewBean {
        val recommendPsgPopupViewBean = RecommendPsgPopupViewBean()
        recommendPsgPopupViewBean.setUrl(url)
        recommendPsgPopupViewBean.setTitle(newData.getTitle())
        recommendPsgPopupViewBean.setExtraInfo(newData.getExtraInfo())

        // The list starts empty, and each converted button is appended through the getter. Null
        // entries are skipped and the order is kept, so [A, null, B] yields two buttons, A then B.
        recommendPsgPopupViewBean.setButtonStyleInfoList(ArrayList())
        newData.getButtonStyleInfoList()?.forEach { buttonInfo ->
            buttonInfo?.let {button ->
                val buttonStyleInfo = RecommendPsgPopupViewBean.ButtonStyleInfo()
                buttonStyleInfo.setText(button.getText())
                buttonStyleInfo.setTextColor(button.getTextColor())
                buttonStyleInfo.setBackgroundColor(button.getBackgroundColor())
                buttonStyleInfo.setBorderColor(button.getBorderColor())
                buttonStyleInfo.setAction(button.getAction())
                buttonStyleInfo.setActionUrl(button.getActionUrl())
                buttonStyleInfo.setFontSize(button.getFontSize())
                buttonStyleInfo.setFontWeight(button.getFontWeight())
                recommendPsgPopupViewBean.getButtonStyleInfoList().add(buttonStyleInfo)
            }
        }

        if (isAutoShow) {
            recommendPsgPopupViewBean.setShowType(1)
        } else {
            recommendPsgPopupViewBean.setShowType(2)
        }
        return recommendPsgPopupViewBean
    }

    /**
     * Only the first two entries are examined. A null or empty list gives false, and a single
     * entry gives true even when that entry is null. From two entries up, the result is true if
     * index 0 or index 1 is non-null, so [null, null, X] gives false.
     */
    fun checkCanShow(data: RecommendPsgResponse.Data): Boolean {
        if (data.getButtonStyleInfoList().isNullOrEmpty()) {
            return false
        }
        if ((data.getButtonStyleInfoList()?.size ?: 0) < 2) {
            return true
        }
        if (data.getButtonStyleInfoList()?.get(0) != null || data.getButtonStyleInfoList()?.get(1) != null) {
            return true
        }
        return false
    }

    /**
     * Returns the allow() result of the named toggle.
     */
    fun enableRecommendPsgApolloSwitch(): Boolean {
        val apolloProvider = ApolloManager.getInstance()
        return apolloProvider.getToggle("hhdriver_recommend_passenger_activity", true).allow()
    }
}
