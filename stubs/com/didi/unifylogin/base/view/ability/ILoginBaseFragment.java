/*
 * Stand-in for the passport (sign-in) SDK, not served by any registry: a sign-in page.
 */
package com.didi.unifylogin.base.view.ability;

import com.didi.unifylogin.base.view.hundredninetyfiveaxaehh.BaseView;

public interface ILoginBaseFragment extends BaseView {
}
