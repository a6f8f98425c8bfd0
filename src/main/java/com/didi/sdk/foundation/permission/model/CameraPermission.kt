/*
 * Describes the camera permission for three scenes and reacts to the outcome of a camera request.
 * Each scene getter builds an anonymous Permission that asks only for CAMERA and names
 * CameraPermission as its checker class. The scenes differ in request code and in
 * checkOnPageStarted. The overrides supply the camera-specific explanation text, tracking and
 * denial dialog for the steps that AbsPermission declares.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.foundation.permission.KFPermissionConstants
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.tools.ResourceUtil

internal class CameraPermission : AbsPermission(), PermissionServiceProvider.CameraPermission {

    companion object {
        @JvmStatic
        val instance: CameraPermission by lazy { CameraPermission() }

        /**
         * Used as the request codes of the matching getters below, for example 0 for
         * getOnFaceVerify.
         */
        const val SCENE_FACE_VERITY = 0
        const val SCENE_H5_TAKE_PIC = 1
        const val SCENE_SCAN_CODE = 2
    }

    override fun getOnH5TakePic(): PermissionServiceProvider.Permission {
        // A new anonymous object is built on every call rather than cached.
        return object : PermissionServiceProvider.Permission {
            override fun getScene(): Int = 3
            override fun checkOnPageStarted(): Boolean = true
            override fun getString(): Array<String> =
                arrayOf(Manifest.permission.CAMERA)
            override fun getDesc(): String = "\u76f8\u673a"
            override fun isCompulsive(): Boolean = false
            override fun getCheckerClz(): Class<CameraPermission> = CameraPermission::class.java
            /**
             * Each camera scene requests with its own code, so results come back apart.
             */
            override fun getRequestCode(): Int = SCENE_H5_TAKE_PIC
        }
    }

    override fun getOnScanCode(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getScene(): Int = 3
            override fun checkOnPageStarted(): Boolean = true
            override fun getString(): Array<String> =
                arrayOf(Manifest.permission.CAMERA)
            override fun getDesc(): String = "\u76f8\u673a"
            override fun isCompulsive(): Boolean = false
            override fun getCheckerClz(): Class<CameraPermission> = CameraPermission::class.java
            override fun getRequestCode(): Int = SCENE_SCAN_CODE
        }
    }

    override fun getOnFaceVerify(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getScene(): Int = 3
            /**
             * Only the face-verify scene returns false here; the H5 and scan scenes return true.
             */
            override fun checkOnPageStarted(): Boolean = false
            override fun getString(): Array<String> =
                arrayOf(Manifest.permission.CAMERA)
            override fun getDesc(): String = "\u76f8\u673a"
            override fun isCompulsive(): Boolean = false
            override fun getCheckerClz(): Class<CameraPermission> = CameraPermission::class.java
            override fun getRequestCode(): Int = SCENE_FACE_VERITY
        }
    }

    override fun performShowPermissionRequestDesc(
        activity: FragmentActivity,
        permission: PermissionServiceProvider.Permission
    ) {
        // The same camera title and content are shown whatever scene the permission belongs to.
        showPermissionRequestDesc(activity, KFPermissionConstants.getCameraWindowTitle(), KFPermissionConstants.getCameraWindowContent())
    }

    override fun handlePermissionGranted(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        // Tracking runs before the callback, so a grant is recorded even when callback is null.
        PermissionTracker.getInstance().trackGranted(1, permission)
        callback?.onPermissionGranted(permission)
    }

    override fun handlePermissionDenied(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        PermissionTracker.getInstance().trackDenied(1, permission)
        // The first button reports the denial to the callback. The second opens the settings page
        // and hands the callback on, so on that path this method does not call onPermissionDenied
        // itself.
        showDialog(
            activity,
            KFPermissionConstants.getCameraDialogTitle(),
            KFPermissionConstants.getCameraDialogContent(),
            ResourceUtil.getString(R.string.not_open), { callback?.onPermissionDenied(permission) },
            ResourceUtil.getString(R.string.go_open), { goToSettingsPage(activity, permission, callback) })
    }
}
