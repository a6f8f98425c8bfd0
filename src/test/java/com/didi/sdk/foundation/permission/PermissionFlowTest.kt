package com.didi.sdk.foundation.permission

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.peltelin.driver.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Camera and storage permission requests through the permission service on the app's launcher page.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionFlowTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val service = PermissionServiceProvider.getInstance()
    private val results = mutableListOf<String>()
    private val callback = object : PermissionServiceProvider.RequestCallback {
        override fun onPermissionGranted(permission: Permission) { results += "granted ${permission.requestCode}" }
        override fun onPermissionDenied(permission: Permission) { results += "denied ${permission.requestCode}" }
    }

    /** Answers the system request the flow made with the given request code. */
    private fun answer(code: Int, granted: Boolean) {
        val request = activity.supportFragmentManager.findFragmentByTag("permission_request_$code") as Fragment
        @Suppress("DEPRECATION")
        request.onRequestPermissionsResult(code, arrayOf(""), intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun cameraScenesUseTheirOwnRequestCodesAndAGrantReachesTheCallback() {
        val camera = service.cameraPermission
        assertEquals(listOf(1, 2, 0), listOf(camera.onH5TakePic, camera.onScanCode, camera.onFaceVerify).map { it.requestCode })

        service.requestPermission(activity, camera.onScanCode, callback)
        ShadowLooper.idleMainLooper()
        assertNotNull(activity.window.decorView.findViewById(R.id.permissionTips))
        answer(2, true)

        assertEquals(listOf("granted 2"), results)
        assertNull(activity.window.decorView.findViewById(R.id.permissionTips))
    }

    @Test
    fun aDeniedStoragePermissionOffersTheSettingsPage() {
        service.requestPermission(activity, service.sdCardPermission.onScanQrCode, callback)
        ShadowLooper.idleMainLooper()
        answer(1, false)

        assertEquals(listOf("denied 1"), results)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val opened: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
    }
}
