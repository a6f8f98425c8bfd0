package com.didi.sdk.foundation.permission

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.model.AbsPermission
import com.didi.sdk.foundation.permission.model.CameraPermission
import com.didi.sdk.foundation.permission.model.LocationPermission
import com.didi.sdk.foundation.permission.model.SdCardPermission
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/**
 * 权限服务：按权限描述的检查类找到对应的权限处理流程。
 */
@ServiceProvider(PermissionServiceProvider::class)
class PermissionServiceImpl : PermissionServiceProvider {

    override fun getCameraPermission(): PermissionServiceProvider.CameraPermission = CameraPermission.instance

    override fun getSdCardPermission(): PermissionServiceProvider.SdCardPermission = SdCardPermission.get()

    override fun getLocationPermission(): PermissionServiceProvider.LocationPermission = LocationPermission.get()

    override fun requestPermission(
        activity: FragmentActivity,
        permission: PermissionServiceProvider.Permission,
        callback: PermissionServiceProvider.RequestCallback?
    ) {
        // Matched by exact class. Any other checker class throws here, and the callback is never
        // called.
        val checker: AbsPermission = when (permission.checkerClz) {
            CameraPermission::class.java -> CameraPermission.instance
            SdCardPermission::class.java -> SdCardPermission.get()
            LocationPermission::class.java -> LocationPermission.get()
            else -> throw IllegalArgumentException("no checker for ${permission.checkerClz}")
        }
        checker.request(activity, permission, callback)
    }
}
