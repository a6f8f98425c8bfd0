package com.didi.sdk.business.core.home.component.widgets.banner

import com.didi.sdk.business.core.home.component.widgets.dialog.HomeTopPushMsgView
import com.didi.sdk.business.core.home.model.HomeCenterDialogModel
import com.didi.sdk.tools.utils.AsyncTaskRunner
import android.view.View

/**
 * Shows a home center-dialog message in the top push-message banner of the home page that is
 * showing; with no home page or no message nothing shows.
 */
object HomeCenterDialogManager {
    private var view: HomeTopPushMsgView? = null

    fun attach(view: HomeTopPushMsgView) {
        this.view = view
    }

    fun detach(view: HomeTopPushMsgView) {
        if (this.view === view) this.view = null
    }

    fun show(model: HomeCenterDialogModel?) {
        // A null model returns before anything is posted.
        model ?: return
        AsyncTaskRunner.post {
            // The banner is read when the post runs, so one detached in between is not shown.
            view?.apply {
                visibility = View.VISIBLE
                bindData(model)
            }
        }
    }
}
