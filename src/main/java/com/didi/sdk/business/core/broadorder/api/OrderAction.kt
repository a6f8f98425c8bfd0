package com.didi.sdk.business.core.broadorder.api

/**
 * What the driver does with the current broadcast order.
 */
class OrderAction
