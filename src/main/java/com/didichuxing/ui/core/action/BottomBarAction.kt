package com.didichuxing.ui.core.action

import org.json.JSONObject

/**
 * 底部按钮按钮组件的刷新Action
 */
class BottomBarAction(private val mJSON: JSONObject?) : ComponentAction(mJSON)
