package com.didi.sdk.tools.utils

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.DialogFragment

/**
 * Dismisses dialogs without crashing on a dead activity or a dialog that is already gone.
 */
object DialogUtils {

    /**
     * Dismisses the dialog (a Dialog or a DialogFragment) if it is showing; anything else, null
     * included, is left alone, as is every dialog of a finishing or destroyed activity.
     */
    @JvmStatic
    fun dismissDialog(context: Context?, dialog: Any?) {
        if (ActivityUtils.isIllegalActivityState(context)) return
        when (dialog) {
            is DialogFragment -> if (dialog.isAdded) dialog.dismissAllowingStateLoss()
            is Dialog -> if (dialog.isShowing) dialog.dismiss()
        }
    }
}
