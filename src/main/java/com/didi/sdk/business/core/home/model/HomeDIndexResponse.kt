package com.didi.sdk.business.core.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * The home index (dIndex/index): the header's data panel, growth centre and quick links, and the
 * platform rules row, and the home web tab.
 */
class HomeDIndexResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        @SerializedName("data_panel")
        var dataPanel: List<PanelItem>? = null

        @SerializedName("growth_center")
        val growthCenter: GrowthCenter? = null

        @SerializedName("quick_links")
        var quickLinks: List<QuickLink>? = null

        @SerializedName("serv_info")
        var servInfo: HomePageInfo.ServInfo? = null

        @SerializedName("web_tab")
        var webTab: WebTab? = null

        /** A web page the home shows under its list. */
        class WebTab {
            var url: String? = null

            @SerializedName("full_screen")
            var fullScreen: Boolean = false
        }

        class PanelItem {
            var name: String? = null
            var value: String? = null
        }

        class QuickLink {
            var name: String? = null
            var url: String? = null
        }

        class GrowthCenter {
            var title: String? = null

            @SerializedName("growth_level_info")
            var growthLevelInfo: GrowthLevelInfo? = null

            class GrowthLevelInfo {
                @SerializedName("growth_level_progress")
                var growthLevelProgress: GrowthLevelProgress? = null

                class GrowthLevelProgress {
                    @SerializedName("current_stage")
                    var currentStage: Int = 0

                    @SerializedName("growth_levels")
                    var growthLevels: List<GrowthLevel>? = null

                    class GrowthLevel {
                        @SerializedName("level_name")
                        var levelName: String = ""
                    }
                }
            }
        }
    }
}
