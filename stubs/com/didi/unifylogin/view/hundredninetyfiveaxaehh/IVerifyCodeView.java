/*
 * Stand-in for the passport (sign-in) SDK, not served by any registry: the code-entry page's view.
 */
package com.didi.unifylogin.view.hundredninetyfiveaxaehh;

import com.didi.unifylogin.base.view.ability.ILoginBaseFragment;

public interface IVerifyCodeView extends ILoginBaseFragment {
    void showLoading(String text);

    String getCode();

    void onVerifyError();

    void showToast(int textRes);

    void setLoadingState(int state);

    void showCodeInputView();
}
