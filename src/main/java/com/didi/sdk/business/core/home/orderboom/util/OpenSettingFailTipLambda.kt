/*
 * A singleton no-argument function that shows a toast with the open-setting failure tip. The
 * string resource is resolved through ResourceUtil on each invocation.
 */
package com.didi.sdk.business.core.home.orderboom.util

import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.home.R
import com.didi.sdk.foundation.tools.ResourceUtil

internal object OpenSettingFailTipLambda : () -> Unit {
    override fun invoke() {
        ToastService.getInstance()
            .showToast(ResourceUtil.getString(R.string.hh_home_notification_open_setting_fail_tip))
    }
}
