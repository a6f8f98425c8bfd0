package com.didi.sdk.tools

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import com.didi.sdk.keyreport.R
import com.didi.sdk.keyreport.ui.widge.ScenePromptView
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.utils.TimeUtil
import com.didi.sdk.tools.utils.hundredninetyfiveanhdle.AlarmScheduler
import com.didi.sdk.tools.widgets.dialog.SimpleBaseDialogFragment
import com.peltelin.driver.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Instant

/**
 * The scene prompt view, the dialog base's config and the alarm scheduler on the app's launcher page;
 * the click and day rules of the tools utils.
 */
@RunWith(RobolectricTestRunner::class)
class ToolsWidgetsTest {

    /**
     * A fully set-up activity supplies the fragment manager the dialog is shown with.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun scenePromptShowsTheErrorWithoutSummaryAndRetries() {
        val view = ScenePromptView(activity)
        var retried = false
        view.setRetryClickListener { retried = true }
        view.showErrorView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.scene_prompt_error_view).visibility)
        // showErrorView without a summary keeps the summary view GONE.
        assertEquals(View.GONE, view.findViewById<View>(R.id.scene_prompt_error_summary_view).visibility)
        view.findViewById<View>(R.id.scene_prompt_error_retry_btn).performClick()
        assertTrue(retried)
    }

    @Test
    fun aCentreDialogGetsItsConfiguredWindowAndTheAlarmIsSet() {
        val dialog = SimpleBaseDialogFragment()
        dialog.setConfig(SimpleBaseDialogFragment.DialogConfig.build {
            dialogDirection = SimpleBaseDialogFragment.DialogConfig.DialogDirection.CENTER
            dimAmount = 0.6f
            width = 300
        })
        dialog.show(activity.supportFragmentManager, "d")
        // Idling commits the show transaction, so the dialog and its window attributes exist.
        ShadowLooper.idleMainLooper()
        val attrs = dialog.dialog!!.window!!.attributes
        assertEquals(Gravity.CENTER, attrs.gravity)
        assertEquals(0.6f, attrs.dimAmount, 0f)
        assertEquals(300, attrs.width)

        val pending = PendingIntent.getBroadcast(activity, 0, Intent("tick"), PendingIntent.FLAG_IMMUTABLE)
        // 60_000 ms ahead; the test expects an ELAPSED_REALTIME_WAKEUP alarm.
        AlarmScheduler.scheduleWakeup(activity, 60_000, pending)
        val alarms = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarms.nextScheduledAlarm!!.type)
        AlarmScheduler.cancel(activity, pending)
        // Cancelling with the same PendingIntent removes the alarm, leaving nothing scheduled.
        assertEquals(null, alarms.nextScheduledAlarm)
    }

    @Test
    fun aClickWithinASecondOfTheLastAcceptedOneIsADoubleClickAndDaysSplitAtMidnightGmt8() {
        // The first call only sets the time of the last accepted click; its result is ignored.
        DoubleClickUtil.isFastDoubleClick(300)
        Thread.sleep(350)
        // 350 ms is past the 300 ms window, so this click is accepted.
        assertFalse(DoubleClickUtil.isFastDoubleClick(300))
        Thread.sleep(20)
        // 20 ms after the accepted click, inside the window.
        assertTrue(DoubleClickUtil.isFastDoubleClick(300))
        // Timed from the last accepted click, not from the rejected one.
        Thread.sleep(300)
        // 20 + 300 = 320 ms since the accepted click, past the window.
        assertFalse(DoubleClickUtil.isFastDoubleClick(300))

        fun ms(utc: String) = Instant.parse(utc).toEpochMilli()
        // 15:30Z is 23:30 on Jan 1 in GMT+8 and 16:30Z is 00:30 on Jan 2, so the days differ.
        assertFalse(TimeUtil.isSameDay(ms("2024-01-01T15:30:00Z"), ms("2024-01-01T16:30:00Z")))
        // 00:30 and 23:00 on Jan 2 in GMT+8 fall on the same day.
        assertTrue(TimeUtil.isSameDay(ms("2024-01-01T16:30:00Z"), ms("2024-01-02T15:00:00Z")))
    }
}
