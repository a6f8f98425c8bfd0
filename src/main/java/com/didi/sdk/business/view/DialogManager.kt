package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the business parts' dialog fragments, one per tag.
 */
class DialogManager private constructor() {

    companion object {
        private val INSTANCE = DialogManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    /** The tag is the dialog's class and the number given. */
    fun showDialog(fragmentManager: FragmentManager, dialog: DialogFragment, id: Int) {
        val tag = dialog.javaClass.name + id
        if (fragmentManager.findFragmentByTag(tag) == null && !fragmentManager.isStateSaved) {
            dialog.show(fragmentManager, tag)
        }
    }
}
