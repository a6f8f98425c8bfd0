package com.didichuxing.ui.core

/**
 * UI容器，负责分发UIHandler对象
 */
interface UIContainer {

    /**
     * 获取对应的UIHandler，可能为null
     */
    fun getUIHandler(): UIHandler?

}
