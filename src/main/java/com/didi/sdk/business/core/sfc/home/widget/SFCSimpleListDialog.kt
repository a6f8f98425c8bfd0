package com.didi.sdk.business.core.sfc.home.widget

import androidx.appcompat.app.AlertDialog
import com.peltelin.driver.app.AppHolder

/**
 * A titled list of choices, with the current one checked, on the top page.
 */
object SFCSimpleListDialog {
    class PickItem(val name: String, val data: Any?)

    interface OnPickListener {
        fun onPick(item: PickItem)
    }

    fun show(title: String, items: MutableList<PickItem>, selected: PickItem?, listener: OnPickListener) {
        val activity = AppHolder.getTopActivity() ?: return
        // Matched by name. With no selection or no match, checked is -1 and nothing is checked.
        val checked = items.indexOfFirst { it.name == selected?.name }
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setSingleChoiceItems(items.map { it.name }.toTypedArray(), checked) { dialog, which ->
                listener.onPick(items[which])
                // Dismissed after the listener runs, so one tap picks one item.
                dialog.dismiss()
            }
            .show()
    }
}
