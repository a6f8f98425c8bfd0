package com.didi.sdk.business.core.sfc.home.model.event

/**
 * 刷新下单框的事件
 */
class RefreshOrderAreaEvent
