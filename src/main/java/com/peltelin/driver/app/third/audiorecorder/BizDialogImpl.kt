/*
 * Lets the recorder SDK close a business-layer DialogFragment.
 */
package com.peltelin.driver.app.third.audiorecorder

import androidx.fragment.app.DialogFragment
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

/**
 * 业务层 dialog 关闭实现
 */
class BizDialogImpl(private val fragment: DialogFragment) :
    AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog {
    override fun dismiss() {
        // Allowing state loss avoids the exception a plain dismiss throws after the host has saved
        // its state.
        fragment.dismissAllowingStateLoss()
    }
}
