package com.didi.sdk.business.api

import androidx.appcompat.app.AlertDialog
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.peltelin.driver.app.AppHolder

/**
 * Shows the agreement sign dialog on the top page; signing (with the policy agreed) posts the
 * signature to the back end, refusing ends the dialog.
 */
class PrivacySignManager private constructor() {

    fun show(info: PrivacyProtocolServiceProvider.PrivacyProtocolInfo, callback: PrivacyProtocolServiceProvider.PrivacyProtocolShowCallback) {
        // With no page on top the dialog has nowhere to go, so this counts as a failed sign.
        val activity = AppHolder.getTopActivity() ?: return callback.onSignFailed()
        AlertDialog.Builder(activity)
            .setTitle(info.title)
            .setMessage(listOfNotNull(info.subtitle, info.checkText).joinToString("\n"))
            .setPositiveButton(info.buttonText ?: info.signText ?: "OK") { _, _ -> sign(info, callback) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback.onRefused() }
            .setOnCancelListener { callback.onRefused() }
            .show()
        // Reported as soon as show() returns, before the driver answers.
        callback.onDialogShown()
    }

    private fun sign(info: PrivacyProtocolServiceProvider.PrivacyProtocolInfo, callback: PrivacyProtocolServiceProvider.PrivacyProtocolShowCallback) {
        // Without agreement or an id nothing is posted, and the sign fails at once.
        if (!info.isAgreePolicy || info.agreementId.isNullOrEmpty()) return callback.onSignFailed()
        val request = NetRequest.Builder().path("dSignAgreement").method(NetRequestType.POST)
            .addParam("agreement_id", info.agreementId).build()
        NetRequestManager.getInstance().send(request, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {
                // Only errno 0 is success; a null body fails.
                if (result?.errno == 0) callback.onSignSucceed() else callback.onSignFailed()
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) = callback.onSignFailed()
        })
    }

    companion object {
        private val INSTANCE = PrivacySignManager()

        @JvmStatic
        fun getInstance(): PrivacySignManager = INSTANCE
    }
}
