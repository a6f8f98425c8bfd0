package com.draberio.bundle.manager

/**
 * What the bundle manager sends with each config query: the app, the city and the session.
 */
interface IBundleSDKParams {
    fun getAppVersion(): String
    fun getAccessKeyId(): Int
    fun getCityId(): Int
    /**
     * Sent unchanged in every single and batch bundle query.
     */
    fun getExtraParams(): MutableMap<String, Any?>
    fun getInterfaceVersion(): String
    fun getRNVersion(): String
    fun getToken(): String
}
