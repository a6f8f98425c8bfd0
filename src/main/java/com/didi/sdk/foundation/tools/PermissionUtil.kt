package com.didi.sdk.foundation.tools

import android.Manifest
import android.content.pm.PackageManager
import com.peltelin.driver.app.AppHolder

/**
 * Runtime-permission checks on the application context.
 */
object PermissionUtil {

    /**
     * Only checks whether CALL_PHONE is granted now; it never asks the user.
     */
    @JvmStatic
    fun hasCallPermission(): Boolean =
        AppHolder.getApplication().checkSelfPermission(Manifest.permission.CALL_PHONE) ==
            PackageManager.PERMISSION_GRANTED
}
