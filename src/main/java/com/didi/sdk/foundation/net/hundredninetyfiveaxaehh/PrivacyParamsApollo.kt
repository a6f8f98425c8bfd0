/*
 * Caches three on/off flags from a remote experiment toggle. Each flag is stored as an integer and
 * counts as enabled only when it equals 1. The init block registers a callback that rewrites all
 * three flags through refreshConfig and logs them. Until that callback runs, every getter returns
 * false.
 */
package com.didi.sdk.foundation.net.hundredninetyfiveaxaehh

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.BusinessLogger
import com.didichuxing.apollo.sdk.IToggle

/**
 * 网络层隐私裁剪 Apollo 开关（kfdriver_privacy_remove_params）。
 */
object PrivacyParamsApollo {

    private const val TAG = "PrivacyParamsApollo"

    private var allowOldPrivacyParamRemove = 0

    private var allowOldPrivacyHeaderRemove = 0

    private var allowNewPrivacy = 0

    init {
        // The callback fills the values from the toggle now and on each later change.
        ApolloManager.getInstance().getToggle(
            "kfdriver_privacy_remove_params",
            { refreshConfig(it) }
        )
    }

    /** 旧隐私 param 删除开关 */
    fun allowOldPrivacyParamRemove(): Boolean = allowOldPrivacyParamRemove == 1

    /** 旧隐私 header 删除开关 */
    fun allowOldPrivacyHeaderRemove(): Boolean = allowOldPrivacyHeaderRemove == 1

    /** 新隐私流程删除开关 */
    fun allowNewPrivacy(): Boolean = allowNewPrivacy == 1

    private fun refreshConfig(toggle: IToggle) {
        // A read falls back to 0 when the experiment lacks the parameter, which turns that flag
        // off. A value such as 2 also reads as off, since the getters test for exactly 1.
        allowOldPrivacyParamRemove = toggle.experiment.getParam("allow_old_privacy_param_remove", 0)
        allowOldPrivacyHeaderRemove = toggle.experiment.getParam("allow_old_privacy_header_remove", 0)
        allowNewPrivacy = toggle.experiment.getParam("allow_new_privacy", 0)


        BusinessLogger.getInstance().info(
            TAG,
            "privacy params remove apollo: allow_old_privacy_param_remove=$allowOldPrivacyParamRemove" +
                    ", allow_old_privacy_header_remove=$allowOldPrivacyHeaderRemove" +
                    ", allow_new_privacy=$allowNewPrivacy"

        )
    }
}
