package com.didichuxing.ui.core.action

import com.didichuxing.ui.core.UIComponent

/**
 * UI刷新接口
 */
interface UIAction {

    /**
     * 执行刷新动作
     * @param component 刷新组件
     * @param callback 动作执行的回调
     */
    fun execute(component: UIComponent? = null, callback: UIComponent.UIClickCallback? = null)

}
