/*
 * Contract for a controller that decides whether an order popup dialog is intercepted and takes
 * over that dialog's button-click listener, receiving a type and Bundle.
 */
package com.didi.sdk.business.core.carstatus.api.boom

import android.os.Bundle

interface IOrderBoomInterceptBizController {

    interface OnDialogListener {
        fun onButtonClick(type: Int, bundle: Bundle)
    }

    /**
     * 弹窗是否被拦截
     * @return true 表示拦截
     */
    fun isIntercepted(): Boolean

    fun proxyInterceptDialogListener(listener: OnDialogListener?)

    companion object {
        const val BUNDLE_KEY_CALENDAR_NOTICE_INFO = "BUNDLE_KEY_CALENDAR_NOTICE_INFO"
    }
}
