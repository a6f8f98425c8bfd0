/*
 * Declares a UI component that refreshes itself from nullable JSON and reports child clicks
 * through a callback.
 */
package com.didichuxing.ui.core

import org.json.JSONObject

/**
 * 动态UI组件接口
 */
interface UIComponent {

    /**
     * 刷新UI
     */
    fun update(json: JSONObject?, callback: UIClickCallback?)

    /**
     * UI点击回调
     */
    interface UIClickCallback {

        fun onClick(clickId: String?)

    }

}
