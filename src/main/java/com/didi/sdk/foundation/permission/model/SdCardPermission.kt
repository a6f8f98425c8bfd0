/*
 * Runs the storage-permission flow through one shared instance. Before the request it shows an
 * explanatory window. On a result it records grant or denial with the tracker under code 4 and
 * forwards it to the caller's optional callback. On denial it also offers a dialog leading to the
 * settings page. The two descriptors both ask for WRITE_EXTERNAL_STORAGE and name this class as
 * their checker.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.foundation.permission.KFPermissionConstants
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.tools.ResourceUtil

class SdCardPermission : AbsPermission(), PermissionServiceProvider.SdCardPermission {

    companion object {
        /**
         * These constants serve as the request codes that tell the two descriptors' results apart.
         */
        const val SCENE_SAVE_IMAGE = 0
        const val SCENE_SCAN_QR_CODE = 1

        @JvmStatic
        fun get(): SdCardPermission = instance

        /**
         * Created lazily on first access, so every call to get() returns the same object.
         */
        private val instance: SdCardPermission by lazy { SdCardPermission() }
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
        showPermissionRequestDesc(activity, KFPermissionConstants.getStorageWindowTitle(), KFPermissionConstants.getStorageWindowContent())
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        PermissionTracker.getInstance().trackGranted(4, permission)
        callback?.onPermissionGranted(permission)
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        PermissionTracker.getInstance().trackDenied(4, permission)
        // The callback hears of the denial before the dialog appears, so the caller is told even
        // if the user then opens settings.
        callback?.onPermissionDenied(permission)
        showDialog(
                activity,
                KFPermissionConstants.getStorageDialogTitle(),
                KFPermissionConstants.getStorageDialogContent(),
                ResourceUtil.getString(R.string.not_open),
                positiveBtn = ResourceUtil.getString(R.string.go_open),
                positiveClick = { goToSettingsPage(activity, permission, callback) }
        )
    }

    /**
     * Each call builds a new descriptor object; its request code is SCENE_SAVE_IMAGE and it is not
     * checked when the page starts.
     */
    override fun getOnH5TakePic() = object : Permission {
        override fun getString(): Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        override fun getDesc(): String = "存储"
        override fun getRequestCode(): Int = SCENE_SAVE_IMAGE
        override fun checkOnPageStarted(): Boolean = false
        override fun getScene(): Int = 5
        override fun isCompulsive(): Boolean = false
        override fun getCheckerClz() = SdCardPermission::class.java
    }

    override fun getOnScanQrCode() = object : Permission {
        override fun getString(): Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        override fun getDesc(): String = "存储"
        override fun getRequestCode(): Int = SCENE_SCAN_QR_CODE
        // This descriptor differs from getOnH5TakePic's only here and in its request code.
        override fun checkOnPageStarted(): Boolean = true
        override fun getScene(): Int = 5
        override fun isCompulsive(): Boolean = false
        override fun getCheckerClz() = SdCardPermission::class.java
    }
}
