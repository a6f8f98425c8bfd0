package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService

/**
 * Not a BizViewService itself. Its nullable results let a missing service read as "no card" or "no
 * dialog".
 */
class BizViewServiceDelegate(private val provider: () -> BizViewService?) {

    fun createPermissionFloatCardView(context: Context): BizViewService.BizPermissionFloatCardView? =
        provider()?.createPermissionFloatCardView(context)

    /**
     * A null result makes MicPermissionChecker go straight to the system prompt.
     */
    fun showPermissionDialog(page: FragmentActivity, title: String, content: String, onConfirm: () -> Unit, onCancel: () -> Unit): BizViewService.BizDialog? =
        provider()?.showPermissionDialog(page, title, content, onConfirm, onCancel)
}
