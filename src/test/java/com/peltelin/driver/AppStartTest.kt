package com.peltelin.driver

import com.peltelin.driver.app.AppHolder
import com.peltelin.driver.app.DriverApplication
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
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertTrue(AppHolder.getApplication() is DriverApplication)
        assertSame(activity, AppHolder.getTopActivity())
    }
}
