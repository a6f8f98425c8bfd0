/*
 * Chooses the source text for a marketing popup from a remote toggle's experiment parameters. When
 * the toggle allows and use_service is 1, a non-empty server text wins. Otherwise the
 * zx_act_main_part template is used, with each {AppName} replaced by the app name. A disallowed
 * toggle or an empty template yields an empty string.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.ApolloManager

object HomeMarketPopupUtil {
    /**
     * 弹层来源文案
     */
    private const val KFDRIVER_POP_SOURCE_CONFIG = "hhdriver_pop_source_config"
    fun getSourceTxt(serverSource: String?): String {
        //根据是否使用接口，获取真正的文案
        val config = ApolloManager.getInstance().getToggle(KFDRIVER_POP_SOURCE_CONFIG)
        if (config.allow()) {
            val experiment = config.experiment
            val isSrv = experiment.getParam("use_service", 0)
            //使用接口的情况
            if (isSrv == 1) {
                // An empty server text falls through to the template instead of returning empty.
                if (!serverSource.isNullOrEmpty()) {
                    return serverSource
                }
            }
            val srcTxt = config.experiment.getParam("zx_act_main_part", "")
            if (!srcTxt.isNullOrEmpty()) {
                val appName = AppInfo.getInstance().getAppName()
                return srcTxt!!.replace("{AppName}", appName)
            }
        }
        return ""
    }
}
