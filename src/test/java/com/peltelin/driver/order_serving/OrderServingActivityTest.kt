package com.peltelin.driver.order_serving

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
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

/**
 * The order-serving page, opened by its intent action, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OrderServingActivityTest {

    private lateinit var server: DriverApiServer

    @Before
    fun setUp() {
        server = DriverApiServer.start(AppHolder.getApplication())
        server.addSession("d1", "tk1")
        server.addOrder("o1", "d1")
        UserInfoProvider.getInstance().setUserInfo(UserInfoProvider.UserInfo().apply { uid = "d1"; token = "tk1" })
    }

    @After
    fun tearDown() {
        UserInfoProvider.getInstance().setUserInfo(null)
        OrderCache.getInstance().remove("o1")
        server.stop()
    }

    private fun order(oid: String, status: Int = NOrderInfo.STATUS_PICKING_UP, travel: String? = null) =
        NOrderInfo().apply { mOrderId = oid; mStatus = status; travelId = travel }

    private fun open(order: NOrderInfo, intercept: InterceptModel? = null): ActivityController<OrderServingActivity> {
        val intent = Intent(OrderServingConstants.driverIntentActionGoToService)
            .setPackage(AppHolder.getApplication().packageName)
            .putExtra(OrderServingConstants.parameterOrderStateLoadingBundle, order)
            .putExtra(OrderServingConstants.parameterReceiveMsgDataByPush, intercept)
        val resolved = AppHolder.getApplication().packageManager.resolveActivity(intent, 0)
        assertEquals(OrderServingActivity::class.java.name, resolved!!.activityInfo.name)
        return Robolectric.buildActivity(OrderServingActivity::class.java, intent).setup()
    }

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
        val page = open(order("o1"))
        val bubble = page.get().findViewById<View>(R.id.passenger_card_top_recommend_view)
        val scene = page.get().findViewById<TextView>(R.id.passenger_card_top_scene_card_view)

        waitUntil { bubble.visibility == View.VISIBLE && scene.visibility == View.VISIBLE }
        assertEquals("A passenger nearby", page.get().findViewById<TextView>(R.id.recommend_content).text.toString())
        assertEquals("Airport pickup", scene.text.toString())

        var finished = false
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                finished = true
            }
        }
        BroadcastHelper.registerReceiver(receiver, OrderServingActivity.ACTION_ORDER_SERVING_ACTIVITY_FINISHED)
        page.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        BroadcastHelper.unregisterReceiver(receiver)
        assertTrue(finished)
    }

    @Test
    fun theCardsOfAnotherDriversOrderStayHidden() {
        server.addOrder("o2", "d2")
        ServingOperations.putRecommendCard("o2", mapOf("id" to "r2", "type" to 1))
        ServingOperations.putSceneCard("o2", "Not yours")
        val page = open(order("o2"))
        val scene = page.get().findViewById<View>(R.id.passenger_card_top_scene_card_view)
        scene.visibility = View.VISIBLE

        waitUntil { scene.visibility == View.GONE }
        assertEquals(View.GONE, page.get().findViewById<View>(R.id.passenger_card_top_recommend_view).visibility)
        OrderCache.getInstance().remove("o2")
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
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(ServingOperations.arrivals.isEmpty())
    }

    @Test
    fun aCarPoolTripLoadsItsRoutePlan() {
        ServingOperations.putTravel("t1", listOf("o1"))
        RoutePlanUtil.updateRoutePlanData(null)

        open(order("o1", travel = "t1"))

        waitUntil { RoutePlanUtil.queryRoutePlanData()?.map { it.oid } == listOf("o1") }
    }

    @Test
    fun anUnknownTripOffersARetryDialog() {
        val page = open(order("o1", travel = "t9"))

        waitUntil { page.get().supportFragmentManager.fragments.any { it is HHDialogFragment } }
        val dialog = page.get().supportFragmentManager.fragments.filterIsInstance<HHDialogFragment>().single()
        val buttons = dialog.requireView().findViewById<LinearLayout>(R.id.ll_buttons)!!
        assertEquals(AppHolder.getApplication().getString(R.string.retry), (buttons.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun aFailedFaceCheckClosesThePageAndAPassedOneKeepsIt() {
        FaceVerifier.setNextResult(true)
        val kept = open(order("o1"), InterceptModel().apply { type = 5 })
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(kept.get().isFinishing)

        val closed = open(order("o1"), InterceptModel().apply { type = 5 })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(closed.get().isFinishing)
    }
}
