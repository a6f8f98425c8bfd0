/*
 * Declares the handler that receives UIAction refreshes and accepts a listener for clicks on child
 * nodes.
 */
package com.didichuxing.ui.core

import com.didichuxing.ui.core.action.UIAction

/**
 * UI通信信标
 */
interface UIHandler {

    /**
     * ui事件回调
     */
    fun setUIClickListener(listener: UIClickListener?)

    /**
     * args is untyped and may hold nulls.
     */
    fun updateUI(action: UIAction, vararg args: Any?)

    interface UIClickListener {
        /**
         * 点击子节点回调
         */
        fun onClick(clickId: String?)
    }
}
