package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordContext
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.SceneType
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.permission.KFPermissionConstants
import com.didi.sdk.foundation.permission.PermissionRequestFragment

/**
 * 麦克风权限：检查时未授权则在页面上显示提示卡片；申请时先弹说明弹窗，确认后向系统申请。
 */
internal class MicPermissionChecker(
    private val curPageProvider: () -> FragmentActivity?,
    private val passportManager: BizPassportManagerDelegate,
    private val onlineStateManager: BizOnlineStateManagerDelegate,
    private val orderServingManager: BizOrderServingManagerDelegate,
    private val viewService: BizViewServiceDelegate
) {

    fun isMicPermissionGranted(): Boolean {
        // With no context yet, permission counts as not granted.
        val context = AudioRecordContext.appProvider() ?: return false
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Never asks the system for permission. It can show a hint card and then always reports
     * denial.
     */
    fun checkMicPermission(@SceneType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        if (isMicPermissionGranted()) {
            onGranted(callback)
            return
        }
        // An explicit page takes precedence over the page from curPageProvider.
        val page = curPage ?: curPageProvider()
        // 仅在已登录且出车时提示
        if (page != null && passportManager.isLogin() && onlineStateManager.isOnline()) {
            viewService.createPermissionFloatCardView(page)
                ?.setTitle(KFPermissionConstants.getMicWindowTitle())
                ?.setContent(KFPermissionConstants.getMicWindowContent())
        }
        // Denial is reported whether or not a card was shown.
        onDenied(callback)
    }

    /**
     * When permission is missing, shows an explanation dialog first and asks the system only after
     * the user confirms.
     */
    fun requestMicPermission(@SceneType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        if (isMicPermissionGranted()) {
            onGranted(callback)
            return
        }
        val page = curPage ?: curPageProvider()
        // Without a page, neither a dialog nor the system prompt can be shown, so it fails at
        // once.
        if (page == null) {
            onDenied(callback)
            return
        }
        // While an order is being served, the trip text wins whatever the scene is.
        val content = when {
            orderServingManager.isServing() || scene == SceneType.TRIP_CHECK -> KFPermissionConstants.getMicDialogContentForTrip()
            scene == SceneType.AUTO_END_OFF -> KFPermissionConstants.getMicDialogContentForAutoEndOff()
            else -> KFPermissionConstants.getMicDialogContentForStartOff()
        }
        // Confirm goes on to the system prompt. Cancel reports denial.
        val dialog = viewService.showPermissionDialog(page, KFPermissionConstants.getMicDialogTitle(), content,
            onConfirm = { requestFromSystem(page, callback) },
            onCancel = { onDenied(callback) })
        // No dialog means the business shows none, so the system prompt is requested directly.
        if (dialog == null) {
            requestFromSystem(page, callback)
        }
    }

    private fun requestFromSystem(page: FragmentActivity, callback: MicPermissionCheckCallback?) {
        // The result arrives later through PermissionRequestFragment and maps to onGranted or
        // onDenied.
        PermissionRequestFragment.request(page, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_CODE) { granted ->
            if (granted) onGranted(callback) else onDenied(callback)
        }
    }

    /**
     * The dispatcher is notified before the caller's callback on every outcome, including when
     * permission was already granted.
     */
    private fun onGranted(callback: MicPermissionCheckCallback?) {
        AudioRecordContext.listenerDispatcher?.notifyMicPermissionGranted()
        callback?.onSuccess()
    }

    private fun onDenied(callback: MicPermissionCheckCallback?) {
        AudioRecordContext.listenerDispatcher?.notifyMicPermissionDenied()
        callback?.onFail()
    }

    companion object {
        private const val REQUEST_CODE = 0x3a1
    }
}
