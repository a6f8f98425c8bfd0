package com.didi.map

import android.content.DialogInterface
import android.os.Looper
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.map.lib.R
import com.didi.map.lib.dialog.PublicAlertDialogFragment
import com.didi.map.outer.model.LatLng
import com.didi.map.sdk.assistant.DialogBuilder
import com.didi.map.sdk.assistant.MainThreadUtils
import com.didi.map.sdk.assistant.TextBubbleManager
import com.didi.map.sdk.assistant.action.JsonUtils
import com.didi.map.sdk.assistant.business.AssistantReporter
import com.didi.map.sdk.assistant.net.action.ActionResult
import com.didi.nav.driving.sdk.settings.SelfDrivingLocationSettings
import com.didi.nav.driving.sdk.settings.SelfDrivingSettings
import com.peltelin.driver.MainActivity
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.address.commute.container.InfoGatheringExplainContainer
import com.sdk.poibase.AddressParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MapScreensTest {

    /**
     * Built lazily, so only the tests that use the activity start it.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Test
    fun alertDialogShowsItsTextsAndForwardsTheConfirmClick() {
        var confirmed = false
        var dismissed = false
        val config = PublicAlertDialogFragment.DialogConfig().apply {
            title = "Location"
            content = "Allow the map to use your location?"
            // The listener dismisses the dialog itself; dismissed turns true only after that.
            confirmClickListener = PublicAlertDialogFragment.ButtonClickListener { dialog, _ -> confirmed = true; dialog.dismiss() }
            onDismissListener = DialogInterface.OnDismissListener { dismissed = true }
        }
        val dialog = PublicAlertDialogFragment.newInstance(config)
        dialog.show(activity.supportFragmentManager, "alert")
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        assertEquals("Location", view.findViewById<TextView>(R.id.title)!!.text.toString())
        // No confirm text is configured, so the default string resource must be shown.
        assertEquals(activity.getString(R.string.map_publib_dialog_confirm), view.findViewById<TextView>(R.id.confirm)!!.text.toString())
        view.findViewById<TextView>(R.id.cancel)!!.performClick()
        // Clicking cancel is expected not to dismiss the dialog.
        assertFalse(dismissed)
        view.findViewById<TextView>(R.id.confirm)!!.performClick()
        // Idles so the dismiss callback runs before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(confirmed && dismissed)
    }

    @Test
    fun commuteExplanationIsAddedToTheSection() {
        val section = LinearLayout(activity)
        // An empty contract is enough; the explanation must become the section's first child.
        InfoGatheringExplainContainer(object : ICommuteItemContract.ICommuteActivity {})
            .onCreateView(LayoutInflater.from(activity), section, AddressParam<Any, Any>())

        assertEquals(activity.getString(com.sdk.address.R.string.commute_info_gathering_explain), (section.getChildAt(0) as TextView).text)
    }

    @Test
    fun selfDrivingSettingsKeepEachUsersValues() {
        SelfDrivingSettings.getInstance(activity).apply {
            setKeyPrefix("u1")
            setVoiceAssistUsed(true)
            // Both instances are released and fetched again, so the values must be read back from
            // storage.
            release()
        }
        SelfDrivingLocationSettings.getInstance(activity).apply {
            setLastLatLng(LatLng(39.9, 116.3))
            release()
        }

        val settings = SelfDrivingSettings.getInstance(activity)
        // Values are kept per key prefix: u2 sees false and u1 sees true.
        settings.setKeyPrefix("u2")
        assertFalse(settings.isVoiceAssistUsed)
        settings.setKeyPrefix("u1")
        assertTrue(settings.isVoiceAssistUsed)
        assertEquals(LatLng(39.9, 116.3), SelfDrivingLocationSettings.getInstance(activity).lastLatLng)
    }

    @Test
    fun assistantTextsDialogAndMainThreadPosts() {
        val bubbles = TextBubbleManager.getInstance()
        bubbles.putTexts("wake", listOf("Say: navigate home"))
        // An empty list counts as having no texts.
        bubbles.putTexts("empty", emptyList())
        assertEquals("Say: navigate home", bubbles.randomText("wake"))
        assertFalse(bubbles.hasTexts("empty"))

        var dismissed = false
        val dialog = DialogBuilder.create().setContentView(TextView(activity)).setOnDismissListener { dismissed = true }.build(activity)
        dialog.show()
        dialog.dismiss()
        var ran = 0
        MainThreadUtils.postDelayed(1, { ran++ }, 500)
        MainThreadUtils.postDelayed(2, { ran += 10 }, 500)
        // Messages are keyed by id. Removing 2 cancels only the second post, so after 1 s ran is
        // 1, not 11.
        MainThreadUtils.removeMessages(2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(dismissed)
        assertEquals(1, ran)
    }

    @Test
    fun assistantEventsCarryTheChatPurposeAndLngLat() {
        // Parsed from JSON, so chat_purpose must carry through into the reported event.
        val chat = JsonUtils.fromJson("""{"action":"chat_broadcast","chat_purpose":"weather"}""", ActionResult::class.java)
        AssistantReporter.reportAction(chat, "u1", "s1", "speak", "ok")
        AssistantReporter.reportIconShow("u1", 116.3, 39.9, "home")

        val logs = ShadowLog.getLogsForTag("Omega").map { it.msg }
        assertTrue(logs.any { it.contains("pub_navi_hmi_didi_assistant_action_bt") && it.contains("chat_purpose=weather") })
        // The location is written as lng,lat, with 116.3 first.
        assertTrue(logs.any { it.contains("pub_navi_hmi_didi_assistant_sw") && it.contains("location=116.3,39.9") })
    }
}
