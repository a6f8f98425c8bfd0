/*
 * Stand-in for the passport (sign-in) SDK, not served by any registry: the base of every page's view.
 */
package com.didi.unifylogin.base.view.hundredninetyfiveaxaehh;

public interface BaseView {
    void showError(String message);
}
