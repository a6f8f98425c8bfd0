/*
 * Declares a source-only annotation marking int values that name what triggered a mode fetch, with
 * its three allowed codes in the companion.
 */
package com.didi.sdk.business.core.modesettings.api.model

/**
 * 模式拉取的触发来源
 * */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ModeOpenSource {

    companion object {
        const val FAIL_DIALOG = 0 //接口拉取失败弹场景dialog
        const val NORMAL = 1 //正常非定位失败场景
        const val OTHER = 2 //其他
    }
}
