package com.didi.sdk.business.core.sfc.home.widget

import androidx.appcompat.app.AlertDialog
import com.didi.sdk.business.core.sfc.home.model.Address
import com.peltelin.driver.app.AppHolder

/**
 * Lets the driver pick one of the popular places, on the top page.
 */
object SFCPopularDialog {
    interface OnSelectListener {
        fun onSelect(address: Address)
    }

    /**
     * A place without a name shows as an empty row.
     */
    fun show(list: List<Address>, listener: OnSelectListener) {
        // Without a top activity nothing shows and the listener is never called.
        val activity = AppHolder.getTopActivity() ?: return
        AlertDialog.Builder(activity)
            .setItems(list.map { it.name ?: "" }.toTypedArray()) { _, which -> listener.onSelect(list[which]) }
            .show()
    }
}
