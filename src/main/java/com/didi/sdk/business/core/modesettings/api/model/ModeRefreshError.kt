/*
 * Declares a source-only annotation for int error codes of a mode refresh, and maps each code to a
 * readable message.
 */
package com.didi.sdk.business.core.modesettings.api.model

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ModeRefreshError {

    companion object {

        const val NO_LOCATION = 1 //未获取到定位
        const val HTTP_ERROR = 2 //http异常
        const val BIZ_ERROR = 3 //接口返回异常

        /**
         * 模式拉取的错误码转为MSG
         * */
        fun convertToMsg(errno: Int): String {
            when (errno) {
                NO_LOCATION -> return "未获取到定位信息"
                HTTP_ERROR -> return "网络请求异常"
                BIZ_ERROR -> return "业务接口异常"
            }
            // Any code outside 1 to 3, including 0, falls through the when and gets the generic
            // message.
            return "其他异常"
        }
    }
}
