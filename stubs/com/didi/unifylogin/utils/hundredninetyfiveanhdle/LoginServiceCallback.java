/*
 * Stand-in for the passport (sign-in) SDK, not served by any registry: a reply handler; a reply it does not handle (false) shows its error on the view.
 */
package com.didi.unifylogin.utils.hundredninetyfiveanhdle;

import com.didi.unifylogin.base.net.pojo.response.BaseResponse;
import com.didi.unifylogin.base.view.hundredninetyfiveaxaehh.BaseView;

public abstract class LoginServiceCallback<T extends BaseResponse> {
    private final BaseView view;

    public LoginServiceCallback(BaseView view) {
        this.view = view;
    }

    public abstract boolean handleResponse(T response);

    public void onSuccess(T response) {
        if (!handleResponse(response) && view != null) {
            view.showError(response.error);
        }
    }
}
