package com.peltelin.driver

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.foundation.location.LocationCache
import com.didichuxing.backend.DriverApiServer
import com.didichuxing.backend.HomeOperations
import com.peltelin.driver.app.AppHolder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not part of the test run): starts the manifest's Application and the
 * launcher activity, prints the text the screen shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {

    @Test
    fun launch() {
        // The back-end stand-in answers the home page's requests for a signed-in driver, with the content given here.
        DriverApiServer.start(AppHolder.getApplication()).addSession("d1", "tk1")
        // The session's driver and token match the user info set below. The "1" given with each
        // entry matches the first id passed to the location cache.
        HomeOperations.putRewardHead("d1", "1", mapOf("title" to "This week's rewards", "jump_text" to "See all", "jump_url" to "https://rewards.driver.example/"))
        HomeOperations.putGrowthLevels("d1", "1", "Driver level", 0, listOf("Starter", "Regular", "Expert"))
        HomeOperations.putQuickLinks("d1", "1", listOf(mapOf("name" to "Earnings", "url" to "https://earnings.driver.example/"),
            mapOf("name" to "Support", "url" to "https://support.driver.example/")))
        HomeOperations.putPopup("d1", "1", listOf(mapOf("title" to "Good to see you", "url" to "https://act.driver.example/hello")))
        UserInfoProvider.getInstance().setUserInfo(UserInfoProvider.UserInfo().apply { uid = "d1"; token = "tk1" })
        // Saved before the activity starts so the home page's first requests find a cached
        // location.
        LocationCache.getInstance().save("1", "1", null, null, null, null)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // About one second of polling lets the responses arrive and the page render before the
        // screen is read.
        repeat(50) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        val decor = controller.get().window.decorView
        println("== ${controller.get().javaClass.simpleName} shows:")
        printTexts(decor)
        // With these qualifiers the window is 360×640 dp at xhdpi (2×), so the bitmap is 720×1280
        // px.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== wrote target/screen.png")
    }

    /**
     * Views that are not VISIBLE are skipped with their whole subtree. Blank texts are left out,
     * and texts print depth-first in child order.
     */
    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
