package com.didi.sdk.business.core.sfc.home.model.event

/**
 * @Description 和顺风车 首页中相关的事件
 */
class PublishTravelSuccessEvent
