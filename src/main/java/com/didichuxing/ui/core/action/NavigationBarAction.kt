package com.didichuxing.ui.core.action

import org.json.JSONObject

/**
 * 顶部导航组件的刷新Action
 */
class NavigationBarAction(private val mJSON: JSONObject?) : ComponentAction(mJSON)
