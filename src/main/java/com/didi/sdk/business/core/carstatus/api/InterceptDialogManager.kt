package com.didi.sdk.business.core.carstatus.api

import android.app.AlertDialog
import com.didi.sdk.business.core.carstatus.api.model.InterceptDialogModel
import com.peltelin.driver.app.AppHolder

/**
 * Shows intercept dialogs over the top activity; a button click dismisses the dialog and reports
 * the button's click type.
 */
class InterceptDialogManager private constructor() {

    /**
     * Returns false when no activity can host the dialog.
     */
    fun show(dialogModel: InterceptDialogModel): Boolean {
        // A finishing activity can't host the dialog, so it counts as no activity.
        val activity = AppHolder.getTopActivity()?.takeUnless { it.isFinishing } ?: return false
        val model = dialogModel.model
        val buttons = model.buttons.orEmpty()
        // Not cancelable, so back and outside taps leave it open; only a button closes it.
        val builder = AlertDialog.Builder(activity).setTitle(model.title).setMessage(model.content).setCancelable(false)
        // At most two buttons show: the first as positive, the second as negative. Any further
        // buttons are ignored.
        buttons.getOrNull(0)?.let { b -> builder.setPositiveButton(b.text) { d, _ -> dialogModel.listener?.invoke(d, b.clickType, model) } }
        buttons.getOrNull(1)?.let { b -> builder.setNegativeButton(b.text) { d, _ -> dialogModel.listener?.invoke(d, b.clickType, model) } }
        builder.show()
        return true
    }

    companion object {
        private val INSTANCE = InterceptDialogManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
