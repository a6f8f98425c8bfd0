/*
 * Stand-in for the passport (sign-in) SDK, not served by any registry: a sign-in page's presenter.
 */
package com.didi.unifylogin.base.presenter;

public interface ILoginBasePresenter {
}
