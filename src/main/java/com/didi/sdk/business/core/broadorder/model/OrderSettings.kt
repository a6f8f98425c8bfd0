package com.didi.sdk.business.core.broadorder.model

/**
 * The driver's broadcast order settings.
 */
class OrderSettings
