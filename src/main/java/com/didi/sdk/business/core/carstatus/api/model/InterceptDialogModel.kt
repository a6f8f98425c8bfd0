package com.didi.sdk.business.core.carstatus.api.model

import android.content.DialogInterface

/**
 * An intercept dialog to show: the server's model and who hears the button clicks (with the
 * button's click type).
 */
class InterceptDialogModel private constructor(
    val model: InterceptModel,
    val listener: ((dialog: DialogInterface, clickType: Int, model: InterceptModel) -> Unit)?
) {

    class Builder {
        /**
         * Stays null unless set. Clicks then still close the dialog, but nobody hears them.
         */
        private var listener: ((DialogInterface, Int, InterceptModel) -> Unit)? = null

        fun setListener(listener: (dialog: DialogInterface, clickType: Int, model: InterceptModel) -> Unit) =
            apply { this.listener = listener }

        /**
         * The model is given at build time, so one builder can build dialogs for several models.
         */
        fun build(model: InterceptModel) = InterceptDialogModel(model, listener)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
