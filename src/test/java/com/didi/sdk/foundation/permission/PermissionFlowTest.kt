package com.didi.sdk.foundation.permission

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.HomeMsgProvider
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.peltelin.driver.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Camera, storage and location permission requests through the permission service on the app's launcher page.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionFlowTest {

    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity get() = controller.get()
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
    fun anAnswerAfterThePageIsRecreatedStillReachesTheCallback() {
        service.requestPermission(activity, service.cameraPermission.onScanCode, callback)
        ShadowLooper.idleMainLooper()
        controller.recreate()
        answer(2, true)

        assertEquals(listOf("granted 2"), results)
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

    private val locationManager get() = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** Waits for the location flow's off-thread switch check and the main-thread step after it. */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun aDeniedHomePageLocationLeavesACardThatAGrantWithTheSwitchOnClears() {
        val location = service.locationPermission
        service.requestPermission(activity, location.onHomePageShow, callback)
        ShadowLooper.idleMainLooper()
        answer(0, false)

        assertEquals(listOf("denied 0"), results)
        val card = HomeMsgProvider.getInstance().cards.single()
        assertEquals(activity.getString(R.string.kf_loc_foreground_permission_tips_card_title), card.title)
        assertTrue(card.buttonUrl.endsWith("permis_settings"))

        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).apply { setLocationEnabled(true); setProviderEnabled(LocationManager.NETWORK_PROVIDER, true); setProviderEnabled(LocationManager.GPS_PROVIDER, true) }
        service.requestPermission(activity, location.onHomePageShow, callback)
        settle { results.size == 2 }

        assertEquals(listOf("denied 0", "granted 0"), results)
        assertEquals(0, HomeMsgProvider.getInstance().cards.size)
    }

    @Test
    fun startingOffWithTheLocationSwitchOffAsksToTurnItOnAndCancelDenies() {
        val start = service.locationPermission.onStartOff
        shadowOf(activity.application).grantPermissions(*start.string)
        shadowOf(locationManager).setLocationEnabled(false)
        service.requestPermission(activity, start, callback)
        settle { ShadowDialog.getLatestDialog() != null }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.go_open), dialog.getButton(AlertDialog.BUTTON_POSITIVE).text)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("denied 1"), results)
    }
}
