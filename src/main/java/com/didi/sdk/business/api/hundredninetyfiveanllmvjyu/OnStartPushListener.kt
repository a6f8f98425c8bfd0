/*
 * Single-method listener for a push start, given a Boolean isOffline.
 */
package com.didi.sdk.business.api.hundredninetyfiveanllmvjyu

interface OnStartPushListener {
    fun onStartPush(isOffline: Boolean)
}
