package com.didi.sdk.business.view.base

import android.content.Context
import android.os.Bundle

/**
 * A presenter of a page component, bound to its view and told when its page is created and
 * destroyed.
 */
abstract class IPresenter<V : IView>(protected val mContext: Context) {

    /**
     * This is null until a view is bound, so check it before use.
     */
    var view: V? = null

    open fun onCreatePage(arguments: Bundle?) {
    }

    open fun onDestroyPage() {
    }
}
