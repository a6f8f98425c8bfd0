package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 麦克风权限检查的业务场景（出车、自动收车、行程检查）。
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class SceneType {
    /**
     * Plain Ints. Any value other than TRIP_CHECK or AUTO_END_OFF gets the start-off dialog text.
     */
    companion object {
        const val START_OFF = 0
        const val AUTO_END_OFF = 1
        const val TRIP_CHECK = 2
    }
}
