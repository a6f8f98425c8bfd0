package com.didi.sdk.business.api

/**
 * The agreement a driver signs: what the sign dialog shows and how it ends.
 */
interface PrivacyProtocolServiceProvider {

    /**
     * Signing needs isAgreePolicy true and a non-empty agreementId (see PrivacySignManager); the
     * texts may stay null.
     */
    class PrivacyProtocolInfo {
        var isAgreePolicy: Boolean = false
        var url: String? = null
        var title: String? = null
        var subtitle: String? = null
        var buttonText: String? = null
        var checkText: String? = null
        var agreementUrl: String? = null
        var agreementId: String? = null
        var signText: String? = null
    }

    interface PrivacyProtocolShowCallback {
        fun onSignSucceed()
        fun onSignFailed()
        fun onRefused()
        fun onDialogShown()
    }
}
