/*
 * Inflates a header holding a data panel, a growth-system view and a quick-link view, and passes
 * one response out to all three. The panel always gets the data, even when it is null. The growth
 * view is shown only when growthCenter is present. The quick-link view is told through a flag
 * whether the growth view is hidden.
 */
package com.didi.sdk.business.core.home.component.widgets.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.component.widgets.growth_system.HomeHeaderGrowthSystemView
import com.didi.sdk.business.core.home.component.widgets.jingang.HomeJinGangView
import com.didi.sdk.business.core.home.model.HomeDIndexResponse

class HomeHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val _dataPanelView: HomeHeaderContainerView
    private val _dataGrowthSystemView: HomeHeaderGrowthSystemView//成长体系
    private val _dataJinGangView: HomeJinGangView//金刚位

    /**
     * Passing this as the root attaches the layout's children to this view, so the lookups must
     * run after inflation. Each id must exist in that layout.
     */
    init {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.hh_home_layout_control_n_header, this)
        _dataPanelView = rootView.findViewById(R.id.hh_home_header_panel)
        _dataGrowthSystemView = rootView.findViewById(R.id.hh_home_growth_system)
        _dataJinGangView = rootView.findViewById(R.id.hh_home_jin_gang_wei)
    }

    /**
     * A null data hides the growth view and passes null quick links with the flag set to true.
     */
    fun refresh(data: HomeDIndexResponse.Data?) {
        _dataPanelView.refresh(data)

        //有成长中心数据时展示成长体系，否则隐藏
        if (data?.growthCenter != null) {
            _dataGrowthSystemView.visibility = View.VISIBLE
            _dataGrowthSystemView.refresh(data.growthCenter)
            // The flag is false here and true in the hidden branch; what it changes is decided
            // inside HomeJinGangView.
            _dataJinGangView.refresh(data.quickLinks, false)
        } else {
            _dataGrowthSystemView.visibility = View.GONE
            _dataJinGangView.refresh(data?.quickLinks, true)
        }

    }

}
