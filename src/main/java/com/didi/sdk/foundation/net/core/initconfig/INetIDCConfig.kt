package com.didi.sdk.foundation.net.core.initconfig

/**
 * Supplies the IDC switch, location city ID and trace ID that the network layer reads when it is
 * set up.
 */
interface INetIDCConfig {
    // 是否启用 IDC
    fun enableIDC(): Boolean

    // 获取当前定位城市 ID
    fun getLocCityId(): String

    // 获取 Omega 追踪 ID
    fun getOmegaTraceId(): String
}
