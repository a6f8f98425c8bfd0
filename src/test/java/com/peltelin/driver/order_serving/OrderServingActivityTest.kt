package com.peltelin.driver.order_serving

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didichuxing.backend.DriverApiServer
import com.didichuxing.backend.ServingOperations
import com.didichuxing.dface.FaceVerifier
import com.peltelin.driver.R
import com.peltelin.driver.app.AppHolder
import com.peltelin.driver.order_serving.carpool.util.RoutePlanUtil
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import android.location.Location
import android.location.LocationManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.push.PushClient
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper
import com.peltelin.driver.order_serving.serving.util.EndChargeDelayBehaviorMonitor
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse
import com.peltelin.driver.order_serving.traveldetail.view.TravelDetailTipView
import com.peltelin.driver.ui.dialog.ServingPopupWebViewFragment
import com.didi.sdk.business.api.ApolloManager
import android.Manifest
import android.graphics.Rect
import com.didi.sdk.business.api.serving.ServingManager
import com.didichuxing.backend.AppStartOperations
import com.peltelin.driver.MainActivity
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.time.Duration

/**
 * The order-serving page, opened by its intent action, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OrderServingActivityTest {

    private lateinit var server: DriverApiServer
    /**
     * Pages and receivers are kept so that tearDown can close and unregister them.
     */
    private val pages = mutableListOf<ActivityController<OrderServingActivity>>()
    private val receivers = mutableListOf<BroadcastReceiver>()

    /** The local broadcasts of the action sent from now on. */
    private fun received(action: String) = mutableListOf<Intent>().also { got ->
        receivers += object : BroadcastReceiver() {
            // The returned list fills only as broadcasts arrive, so callers read it after idling.
            override fun onReceive(context: Context?, intent: Intent) {
                got += intent
            }
        }.also { BroadcastHelper.registerReceiver(it, action) }
    }

    @Before
    fun setUp() {
        // The server has session d1/tk1 and order o1 owned by d1. Logging in as d1 makes o1 this
        // driver's order.
        server = DriverApiServer.start(AppHolder.getApplication())
        server.addSession("d1", "tk1")
        server.addOrder("o1", "d1")
        UserInfoProvider.getInstance().setUserInfo(UserInfoProvider.UserInfo().apply { uid = "d1"; token = "tk1" })
    }

    @After
    fun tearDown() {
        // runCatching, because a test may already have destroyed its page.
        pages.forEach { runCatching { it.pause().stop().destroy() } }
        receivers.forEach { BroadcastHelper.unregisterReceiver(it) }
        UserInfoProvider.getInstance().setUserInfo(null)
        // Several tests set the current order, so it is cleared here.
        OrderCache.getInstance().currentOrder = null
        server.stop()
    }

    private fun order(oid: String, status: Int = NOrderInfo.STATUS_PICKING_UP, travel: String? = null) =
        NOrderInfo().apply { mOrderId = oid; mStatus = status; travelId = travel }

    private fun open(order: NOrderInfo, intercept: InterceptModel? = null): ActivityController<OrderServingActivity> {
        // The page is opened through its action, and the assert checks that the action resolves to
        // this activity, not only that the class can start.
        val intent = Intent(OrderServingConstants.driverIntentActionGoToService)
            .setPackage(AppHolder.getApplication().packageName)
            .putExtra(OrderServingConstants.parameterOrderStateLoadingBundle, order)
            .putExtra(OrderServingConstants.parameterReceiveMsgDataByPush, intercept)
        val resolved = AppHolder.getApplication().packageManager.resolveActivity(intent, 0)
        assertEquals(OrderServingActivity::class.java.name, resolved!!.activityInfo.name)
        return Robolectric.buildActivity(OrderServingActivity::class.java, intent).setup().also { pages += it }
    }

    /**
     * Polls for up to 10 s and idles the main looper between checks so posted work runs. The final
     * assert reports a timeout.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    @Test
    fun thePageShowsTheOrdersRecommendBubbleAndSceneCardAndTellsWhenItEnds() {
        ServingOperations.putRecommendCard("o1", mapOf("id" to "r1", "type" to 1, "jump_url" to "https://h5.example/psg",
            "content_style" to mapOf("text" to "A passenger nearby"), "button_style" to mapOf("text" to "View")))
        ServingOperations.putSceneCard("o1", "Airport pickup")
        // o1 has no travel id, so the serial view must stay hidden even though the current order
        // has one.
        OrderCache.getInstance().currentOrder = order("o0", travel = "t1")
        val page = open(order("o1"))
        val bubble = page.get().findViewById<View>(R.id.passenger_card_top_recommend_view)
        val scene = page.get().findViewById<TextView>(R.id.passenger_card_top_scene_card_view)

        // isShown and the visible rect require the views to actually be on screen, not just set to
        // VISIBLE.
        waitUntil { bubble.isShown && scene.isShown && scene.getGlobalVisibleRect(Rect()) }
        assertEquals(View.GONE, page.get().findViewById<View>(R.id.passenger_card_top_serial_view).visibility)
        assertEquals("A passenger nearby", page.get().findViewById<TextView>(R.id.recommend_content).text.toString())
        assertEquals("Airport pickup", scene.text.toString())

        // Registered just before closing, so only the finish broadcast is counted, and it must
        // arrive exactly once.
        val finished = received(OrderServingActivity.ACTION_ORDER_SERVING_ACTIVITY_FINISHED)
        page.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, finished.size)
    }

    /**
     * Every String posted on the serving event bus is recorded as a resumed order id.
     */
    class Resumed {
        val ids = mutableListOf<String>()

        @Subscribe
        fun onOrder(id: String) {
            ids += id
        }
    }

    @Test
    fun theAppInTheForegroundResumesTheOrderOfTheOpenServingPageOnly() {
        val resumed = Resumed().also { ServingManager.getInstance().eventBus.register(it) }
        val page = open(order("o1"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("o1"), resumed.ids)

        page.pause().stop().destroy()
        // Bringing another page to the foreground after the serving page is gone must add no id.
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        launcher.pause().stop()
        assertEquals(listOf("o1"), resumed.ids)
        ServingManager.getInstance().eventBus.unregister(resumed)
    }

    @Test
    fun aTripOnTheServingPageIsRecordedAndUploadedAsTheOrdersWithTheDriversRecordId() {
        shadowOf(AppHolder.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val page = open(order("o1", NOrderInfo.STATUS_SERVING))

        page.pause().stop().destroy()

        waitUntil { AppStartOperations.records.isNotEmpty() }
        // The short wait lets a second upload show up, so that single() can reject it.
        Thread.sleep(300)
        val upload = AppStartOperations.records.single()
        assertEquals("o1", upload["oid"])
        // The record id is the driver's uid, d1.
        assertEquals("d1", upload["record_id"])
    }

    @Test
    fun theCardsOfAnotherDriversOrderStayHidden() {
        server.addOrder("o2", "d2")
        // o2 belongs to d2 while the logged-in user is d1.
        ServingOperations.putRecommendCard("o2", mapOf("id" to "r2", "type" to 1))
        ServingOperations.putSceneCard("o2", "Not yours")
        val page = open(order("o2"))
        val scene = page.get().findViewById<View>(R.id.passenger_card_top_scene_card_view)
        // Forced visible, so GONE can only come from the page hiding it after the reload.
        scene.visibility = View.VISIBLE
        OrderCache.getInstance().reload()

        waitUntil { scene.visibility == View.GONE }
        assertEquals(View.GONE, page.get().findViewById<View>(R.id.passenger_card_top_recommend_view).visibility)
    }

    @Test
    fun arrivingAtAPickupAsksTheServerAndShowsItsIntercept() {
        ServingOperations.putArrivalIntercept("o1", mapOf("type" to 3, "title" to "Wait for the passenger",
            "content" to "Call the passenger first", "buttons" to listOf(mapOf("text" to "OK", "click_type" to 1))))
        val page = open(order("o1"))

        page.get().findViewById<View>(R.id.serving_arrived).performClick()

        waitUntil { ServingOperations.arrivals == listOf("o1") && ShadowDialog.getLatestDialog() is AlertDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun anOrderNotPickingUpDoesNotApplyForArrival() {
        val page = open(order("o1", NOrderInfo.STATUS_SERVING))

        page.get().findViewById<View>(R.id.serving_arrived).performClick()
        // There is no event to wait for, so sleeping and idling give any request time to happen;
        // none may be recorded.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(ServingOperations.arrivals.isEmpty())
    }

    @Test
    fun aCarPoolTripLoadsItsRoutePlanAndShowsTheTripsOtherOrder() {
        ServingOperations.putTravel("t1", listOf("o1"))
        // Cleared so that a plan left by an earlier test cannot satisfy the wait.
        RoutePlanUtil.updateRoutePlanData(null)
        OrderCache.getInstance().currentOrder = order("o0", travel = "t1")

        val page = open(order("o1", travel = "t1"))

        waitUntil { RoutePlanUtil.queryRoutePlanData()?.map { it.oid } == listOf("o1") }
        // The serial view shows the current order o0, which is on the same trip.
        assertEquals("o0", page.get().findViewById<TextView>(R.id.passenger_card_top_serial_view).text.toString())
    }

    /**
     * Returns the button of the latest dialog fragment, or null while there is no dialog or view
     * yet, so waitUntil can poll it.
     */
    private fun dialogButton(page: ActivityController<OrderServingActivity>, index: Int): TextView? =
        page.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.view
            ?.findViewById<ViewGroup>(com.didi.sdk.business.view.R.id.ll_buttons)?.getChildAt(index) as? TextView

    @Test
    fun anUnknownTripOffersARetryThatLoadsThePlanOnceTheTripIsKnown() {
        RoutePlanUtil.updateRoutePlanData(null)
        // The server does not know t9 at open, so loading the plan fails and a retry dialog
        // appears.
        val page = open(order("o1", travel = "t9"))

        waitUntil { dialogButton(page, 0) != null }
        assertEquals(AppHolder.getApplication().getString(R.string.retry), dialogButton(page, 0)!!.text.toString())
        // The trip is registered before the tap, so the retry succeeds.
        ServingOperations.putTravel("t9", listOf("o1"))
        dialogButton(page, 0)!!.performClick()
        waitUntil { RoutePlanUtil.queryRoutePlanData()?.map { it.oid } == listOf("o1") }
    }

    @Test
    fun aFailedFaceCheckClosesThePageAndAPassedOneKeepsIt() {
        // The passing result covers the first open only; the second open is expected to get a
        // failing check and finish.
        FaceVerifier.setNextResult(true)
        val kept = open(order("o1"), InterceptModel().apply { type = 5 })
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(kept.get().isFinishing)

        val closed = open(order("o1"), InterceptModel().apply { type = 5 })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(closed.get().isFinishing)
    }

    private fun popup(page: ActivityController<OrderServingActivity>) =
        page.get().supportFragmentManager.findFragmentById(R.id.fl_serving_recommend_psg_card_container) as? ServingPopupWebViewFragment

    @Test
    fun tappingTheBubbleOpensThePopupAndNotInterestedTellsTheServer() {
        ServingOperations.putRecommendCard("o1", mapOf("id" to "r1", "type" to 1, "jump_url" to "https://h5.example/psg",
            "url" to "https://h5.example/popup", "button_style_info_list" to listOf(mapOf("text" to "Close"))))
        val page = open(order("o1"))
        val bubble = page.get().findViewById<View>(R.id.passenger_card_top_recommend_view)
        waitUntil { bubble.visibility == View.VISIBLE }

        bubble.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = popup(page)!!
        assertEquals(View.VISIBLE, page.get().findViewById<View>(R.id.serving_recommend_card_host).visibility)
        fragment.requireView().findViewById<View>(R.id.tv_close).performClick()

        // Tapping close is expected to send the not-interested feedback and remove the popup.
        waitUntil { ServingOperations.feedbacks == listOf("driver_recommend_passenger_uninterest") && popup(page) == null }
    }

    @Test
    fun anAutomaticPopupWithNoUsableButtonShowsOneCloseButton() {
        ServingOperations.putRecommendCard("o1", mapOf("id" to "r1", "type" to 1, "auto_show" to 1, "status" to 1,
            "url" to "https://h5.example/popup", "button_style_info_list" to listOf(null)))
        val page = open(order("o1"))
        waitUntil { page.get().findViewById<View>(R.id.passenger_card_top_recommend_view).visibility == View.VISIBLE }

        waitUntil { popup(page)?.view != null }
        val view = popup(page)!!.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_uninterest).visibility)
        assertEquals("Got it", view.findViewById<TextView>(R.id.tv_close).text.toString())
    }

    @Test
    fun aDrunkWakePushForTheServedOrderShowsTheCardAndOneForAnotherDoesNot() {
        ServingOperations.putDrunkWake("o1", mapOf("content" to "The passenger may be asleep", "button_text" to "Wake", "jump_url" to "https://h5.example/wake"))
        val page = open(order("o1"))
        val card = page.get().findViewById<View>(R.id.serving_drunk_wake)
        val push = { oid: String -> PushClient.getClient().deliver(MsgType.kMsgTypeAppPushMessageReq.value, 2089, """{"oid":"$oid"}""".toByteArray()) }

        // A push for another order comes first. After the sleep and idle, it must not have shown
        // the card.
        push("o5")
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, card.visibility)
        push("o1")
        waitUntil { card.visibility == View.VISIBLE }
        assertEquals("Wake", page.get().findViewById<TextView>(R.id.drunk_wake_btn).text.toString())
        card.performClick()
        assertEquals("https://h5.example/wake", shadowOf(page.get()).nextStartedActivity.dataString)
    }

    @Test
    fun waitingForThePassengerAsksTheDrunkQuestionAndReportsTheAnswer() {
        ServingOperations.putDrunkQuestion("o1", mapOf("question_id" to "q1", "question" to "Is the passenger drunk?",
            "answers" to listOf(mapOf("answer_type" to "1", "text" to "Yes"), mapOf("answer_type" to "0", "text" to "No"))))
        val succeeded = received(DrunkReportHelper.ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        // STATUS_ARRIVED means waiting for the passenger, which is when the question is asked.
        val page = open(order("o1", NOrderInfo.STATUS_ARRIVED))

        waitUntil { dialogButton(page, 1) != null }
        // The second button is "No", whose answer_type is "0", so the report holds o1, q1 and "0".
        dialogButton(page, 1)!!.performClick()

        waitUntil { succeeded.isNotEmpty() }
        assertEquals(listOf(listOf("o1", "q1", "0")), ServingOperations.drunkReports)
    }

    @Test
    fun servingNearTheDestinationWatchesForTheDriverLeavingIt() {
        File(AppHolder.getApplication().filesDir, "apollo").apply { mkdirs() }.resolve("gulf_driver.json")
            .writeText("""{"hh_driver_going_endcharge_policy": {"allow": true, "params": {"distance_a": 500, "distance_b": 500, "stay_x": 180}}}""")
        ApolloManager.getInstance().refresh()
        val locations = shadowOf(AppHolder.getApplication().getSystemService(LocationManager::class.java))
        val at = { lat: Double -> Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = 116.0 } }
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, at(40.0))
        // The destination is 0.1° of latitude north of the driver, about 11 km away, and no
        // monitor is made for it.
        val far = order("o1", NOrderInfo.STATUS_SERVING).apply { mToLat = 40.1; mToLng = 116.0 }
        assertEquals(null, EndChargeDelayBehaviorMonitor.newInstance(far, 11000))
        val behaviors = received(EndChargeDelayBehaviorMonitor.ACTION_END_CHARGE_BEHAVIOR_TIMEOUT)

        // This destination is about 110 m from the driver, within distance_a. Moving the driver to
        // 40.02, about 2.1 km from it, must report leaving without ending the charge.
        open(order("o1", NOrderInfo.STATUS_SERVING).apply { mToLat = 40.001; mToLng = 116.0 })
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, at(40.02))

        waitUntil { behaviors.isNotEmpty() }
        assertEquals(EndChargeDelayBehaviorMonitor.BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE,
            behaviors.single().getIntExtra(EndChargeDelayBehaviorMonitor.EXTRA_KEY_BEHAVIOR, 0))
    }

    @Test
    fun theTripTipShowsTheServersTipAndHidesWithoutText() {
        val tip = TravelDetailTipView(AppHolder.getApplication())
        tip.initData(NTripInfoResponse.Tips().apply { tipsText = "Toll road ahead"; fontColor = "#FF0000" })
        assertEquals(View.VISIBLE, tip.visibility)
        assertEquals("Toll road ahead", tip.findViewById<TextView>(R.id.trip_detail_tips).text.toString())
        // The tips set no icon, and the icon view stays GONE.
        assertEquals(View.GONE, tip.findViewById<View>(R.id.trip_detail_tips_icon).visibility)

        // Tips with no text hide the whole view.
        tip.initData(NTripInfoResponse.Tips())
        assertEquals(View.GONE, tip.visibility)
    }
}
