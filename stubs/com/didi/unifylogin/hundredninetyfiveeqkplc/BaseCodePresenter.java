/*
 * Stand-in for the passport (sign-in) SDK, not served by any registry: the base of the code-entry presenters: the view, the context and the messenger.
 */
package com.didi.unifylogin.hundredninetyfiveeqkplc;

import android.content.Context;

import com.didi.unifylogin.view.hundredninetyfiveaxaehh.IVerifyCodeView;

public abstract class BaseCodePresenter {
    protected final IVerifyCodeView view;
    protected final Context context;
    protected final LoginMessenger messenger = new LoginMessenger();
    protected int codeType;

    public BaseCodePresenter(IVerifyCodeView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public LoginMessenger getMessenger() {
        return messenger;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public abstract void nextOperate();

    public abstract void requestSms(int codeType);

    public abstract void notReceiveCode();
}
