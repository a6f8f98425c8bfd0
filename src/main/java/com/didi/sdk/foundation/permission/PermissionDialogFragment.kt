package com.didi.sdk.foundation.permission

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * 权限说明弹窗：标题、内容与最多两个按钮，点按钮后关闭并执行对应动作。
 */
class PermissionDialogFragment : DialogFragment() {
    internal var title: String? = null
    internal var content: String? = null
    internal var negativeBtn: String? = null
    internal var negativeClick: Runnable? = null
    internal var positiveBtn: String? = null
    internal var positiveClick: Runnable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only the texts come back after recreation; the click Runnables are not saved, so then a
        // button just closes the dialog.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title")
            content = savedInstanceState.getString("content")
            negativeBtn = savedInstanceState.getString("negativeBtn")
            positiveBtn = savedInstanceState.getString("positiveBtn")
        }
        // Back and outside taps do not close it; only a button does.
        isCancelable = false
        val builder = AlertDialog.Builder(requireContext()).setTitle(title).setMessage(content)
        negativeBtn?.let { builder.setNegativeButton(it) { _, _ -> negativeClick?.run() } }
        positiveBtn?.let { builder.setPositiveButton(it) { _, _ -> positiveClick?.run() } }
        return builder.create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("content", content)
        outState.putString("negativeBtn", negativeBtn)
        outState.putString("positiveBtn", positiveBtn)
    }
}
