package com.didi.sdk.business.core.sfc.home.model.event

/**
 * 滚动到顶部的事件
 */
class GoTopEvent
