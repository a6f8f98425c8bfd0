package com.didi.sdk.business.core.statedetection.data

/**
 * The state of a detection: loading, done, failed or timed out.
 */
sealed class CommonDataBean {
    /**
     * The states carry no data, so they compare by identity and a when over them can be
     * exhaustive.
     */
    object Loading : CommonDataBean()
    object Success : CommonDataBean()
    object Error : CommonDataBean()
    object Timeout : CommonDataBean()
}
