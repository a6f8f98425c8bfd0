/*
 * Drives the SMS step of multi-factor login: requestSms asks the login service to send a code to
 * messenger.phone, and nextOperate submits the code the user typed so the service can check it.
 * Both build a request from values held on the shared messenger (uid, phone, sign, ticket) plus
 * the current user's uid from UserInfoProvider. They send it through LoginServiceFactory and
 * handle the reply in a LoginServiceCallback bound to the view. When it succeeds, requestSms
 * stores the code type, prompt and voice support on messenger and shows the code input from which
 * nextOperate later reads the code.
 */
package com.didi.unifylogin.hundredninetyfiveeqkplc

import android.content.Context
import com.didi.sdk.business.api.UserInfoProvider
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didi.one.unifylogin.login.R
import com.didi.unifylogin.api.ApiSwitch
import com.didi.unifylogin.base.model.LoginServiceFactory
import com.didi.unifylogin.base.net.pojo.request.CommonVerifyParam
import com.didi.unifylogin.base.net.pojo.request.MfaCodeMtParam
import com.didi.unifylogin.base.net.pojo.response.BaseResponse
import com.didi.unifylogin.base.net.pojo.response.CodeMtResponse
import com.didi.unifylogin.base.view.hundredninetyfiveaxaehh.BaseView
import com.didi.unifylogin.utils.SecurityUtils
import com.didi.unifylogin.utils.hundredninetyfiveanhdle.LoginServiceCallback
import com.didi.unifylogin.view.hundredninetyfiveaxaehh.IVerifyCodeView

class MultiFactorPresenter(view: IVerifyCodeView, context: Context): BaseCodePresenter(view, context) {
    override fun nextOperate() {
        (view as IVerifyCodeView).showLoading(context.getString(R.string.login_unify_code_verifying))
        // The typed code is kept on messenger as well as being set on the request below.
        messenger.code = (view as IVerifyCodeView).getCode()
        val commonVerifyParam = CommonVerifyParam(context, messenger.uid)
        commonVerifyParam.setUid(UserInfoProvider.getInstance().getUserInfo()?.uid)
        commonVerifyParam.setTicket(messenger.ticket)
        commonVerifyParam.setPhone(messenger.phone)
        commonVerifyParam.setCode((view as IVerifyCodeView).getCode())
        LoginServiceFactory.getService(context).sendRequest(commonVerifyParam, object : LoginServiceCallback<BaseResponse>(view as BaseView?) {
            override fun handleResponse(response: BaseResponse): Boolean {
                // Every verification reply is logged with its errno before any branch runs.
                OmegaSDK.trackEvent("pub_passport_mfa_sms_result_sw", mapOf("error" to response.errno))
                when (response.errno) {
                    // server rejected the code: show its message and let the user retry
                    41073 -> {
                        (view as IVerifyCodeView).showError(response.error)
                        (view as IVerifyCodeView).onVerifyError()
                        return true
                    }
                    0 -> {
                        (view as IVerifyCodeView).showToast(R.string.login_unify_verify_success)
                        (view as IVerifyCodeView).setLoadingState(-1)
                        return true
                    }
                }
                (view as IVerifyCodeView).setLoadingState(0)
                return false
            }
        })
    }

    override fun requestSms(codeType: Int) {
        val param = MfaCodeMtParam(context, messenger.uid)
        param.type = 0
        param.setUid(UserInfoProvider.getInstance().getUserInfo()?.uid)
        param.setPhone(messenger.phone)
        // The sign goes out encrypted through SecurityUtils only when ApiSwitch enables
        // encryption, and as plain text otherwise.
        if (ApiSwitch.isEncryptEnabled()) {
            param.setEncryptedSign(SecurityUtils.encrypt(context, messenger.sign))
        } else {
            param.setSign(messenger.sign)
        }
        LoginServiceFactory.getService(context).sendRequest(param, object : LoginServiceCallback<CodeMtResponse>(view as BaseView?) {
            override fun handleResponse(response: CodeMtResponse): Boolean {
                if (response.errno == 0) {
                    // Only errno 0 updates messenger and the view; any other reply resets loading
                    // state to 0 and returns false.
                    setCodeType(response.code_type)
                    messenger.prompt = response.prompt
                    messenger.voiceSupport = response.voiceSupport
                    (view as IVerifyCodeView).showCodeInputView()
                    (view as IVerifyCodeView).showToast(R.string.login_unify_send_sms_code_success)
                    return true
                }
                (view as IVerifyCodeView).setLoadingState(0)
                return false
            }
        })
    }

    override fun notReceiveCode() {

    }
}
