package com.peltelin.driver

import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.business.api.hundredninetyfiveeqkplc.ClientInfoProxy
import com.peltelin.driver.app.AppHolder
import com.peltelin.driver.app.DriverApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startsTheManifestApplicationAndOpensTheLauncher() {
        // Building the launcher activity starts the manifest's Application first, so AppHolder
        // already holds it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertTrue(AppHolder.getApplication() is DriverApplication)
        assertSame(activity, AppHolder.getTopActivity())

        // The client info answers from the app's own providers.
        UserInfoProvider.getInstance().setUserInfo(UserInfoProvider.UserInfo().apply { uid = "d1"; token = "tk1" })
        val client = ClientInfoProxy.getInstance()
        assertSame(AppHolder.getApplication(), client.context)
        assertSame(activity, client.currentActivity)
        assertEquals(listOf("driver", "1.0", "official", "d1", "tk1"), listOf(client.appId, client.appVersion, client.channel, client.userId, client.token))
        // Cleared so later tests in the same process start with no signed-in user.
        UserInfoProvider.getInstance().setUserInfo(null)
    }
}
