package com.didi.sdk.business.api

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface

/**
 * Shows the app's common dialogs and its loading indicator.
 */
class DialogServiceManager private constructor() {

    fun showLoading() = LoadingService.getInstance().showLoading()

    fun dismissLoading() = LoadingService.getInstance().hideLoading()

    /**
     * Shows [info] over [activity]; a click on a button dismisses the dialog and calls [listener]
     * with the button's action type, the dialog and the info. Up to three buttons show.
     */
    fun showDialog(
        activity: Activity,
        info: DialogServiceProvider.DialogInfo,
        listener: (action: Int, dialog: DialogInterface, info: DialogServiceProvider.DialogInfo) -> Unit
    ): AlertDialog {
        val builder = AlertDialog.Builder(activity)
            .setTitle(info.title)
            .setMessage(info.content)
            .setCancelable(info.cancelable)
        val slots = listOf<(CharSequence?, DialogInterface.OnClickListener) -> Unit>(
            { t, l -> builder.setPositiveButton(t, l) },
            { t, l -> builder.setNegativeButton(t, l) },
            { t, l -> builder.setNeutralButton(t, l) })
        info.buttons.take(slots.size).forEachIndexed { i, button ->
            slots[i](button.text) { dialog, _ -> listener(button.actionType, dialog, info) }
        }
        return builder.show()
    }

    companion object {
        private val INSTANCE = DialogServiceManager()

        @JvmStatic
        fun getInstance(): DialogServiceManager = INSTANCE
    }
}
