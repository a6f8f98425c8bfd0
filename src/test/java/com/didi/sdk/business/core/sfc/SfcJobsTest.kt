package com.didi.sdk.business.core.sfc

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.business.core.home.util.HomeContainerManager
import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderBiz
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCCancelTravelResponse
import com.didi.sdk.business.core.sfc.chooseorder.viewmodel.SFCChooseOrderViewModel
import com.didi.sdk.business.core.sfc.home.api.CheckTravelStatusCall
import com.didi.sdk.business.core.sfc.home.api.GetTravelListCall
import com.didi.sdk.business.core.sfc.home.api.PublishTravelCall
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.TabItem
import com.didi.sdk.business.core.sfc.home.model.uimodel.ListType
import com.didi.sdk.business.core.sfc.home.view.viewholder.BannerBinder
import com.didi.sdk.business.core.sfc.home.view.viewholder.PlatformRulesBinder
import com.didi.sdk.business.view.banner.HhBannerView
import com.didi.sdk.business.core.sfc.home.view.fragment.order.MatchOrderListFragment
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.business.core.sfc.home.util.push.SFCTravelPushManager
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didichuxing.foundation.spi.ServiceLoader
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.AroundCityItemViewHolder
import com.didi.sdk.foundation.location.LocationCache
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.push.PushClient
import com.didichuxing.backend.DriverApiServer
import com.didichuxing.backend.SfcOperations
import com.peltelin.driver.MainActivity
import com.peltelin.driver.app.AppHolder
import kotlinx.coroutines.runBlocking
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * The car-pool jobs against the back-end stand-in, and its pages in the running app.
 */
@RunWith(RobolectricTestRunner::class)
class SfcJobsTest {

    private lateinit var server: DriverApiServer

    @Before
    fun setUp() {
        server = DriverApiServer.start(AppHolder.getApplication())
        server.addSession("d1", "tk1")
        UserInfoProvider.getInstance().setUserInfo(UserInfoProvider.UserInfo().apply { uid = "d1"; token = "tk1" })
        // City "7" comes from this cached location: it shows up as the published travel's city_id,
        // and the orders below are put into that city.
        LocationCache.getInstance().save("7", "7", null, null, null, null)
    }

    @After
    fun tearDown() {
        // The user is cleared so that later tests start without one.
        UserInfoProvider.getInstance().setUserInfo(null)
        server.stop()
    }

    /** A callback that completes with the reply, or with the failure's envelope; made as a subclass, so that its reply type is known. */
    private open class Reply<T> : NetRequestCallback<T> {
        /**
         * The value type is Any? because a failure completes the future with a BaseNetResponse
         * rather than a T.
         */
        val future = CompletableFuture<Any?>()
        override fun onReceiveResponse(id: String?, result: T) { future.complete(result) }
        /**
         * A failure completes the future normally rather than exceptionally, so await returns the
         * envelope and the test can read its errno.
         */
        override fun onReceiveError(id: String?, response: BaseNetResponse?) { future.complete(response) }
    }

    /**
     * Idles the main looper every 10 ms for up to five seconds. If the reply has still not come,
     * get times out after one second and the test fails.
     */
    private fun <T> await(reply: Reply<T>): Any? {
        val end = System.currentTimeMillis() + 5000
        while (!reply.future.isDone && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return reply.future.get(1, TimeUnit.SECONDS)
    }

    /**
     * Works like await but returns quietly on timeout; the assertions that follow report the
     * failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aPublishedTravelIsListedAndAnUnknownOneIsRefused() = runBlocking {
        val published = object : Reply<SFCPublishTravelResponse>() {}
        PublishTravelCall(mapOf("to_name" to "Harbour"), published)()
        val travelId = (await(published) as SFCPublishTravelResponse).data!!.get("travel_id").asString

        val list = object : Reply<SFCTravelResponse>() {}
        GetTravelListCall(list)()
        val travels = (await(list) as SFCTravelResponse).data!!.getAsJsonArray("travels")
        // single() also checks that exactly one travel is listed.
        assertEquals(travelId, travels.single().asJsonObject.get("travel_id").asString)
        assertEquals("7", travels.single().asJsonObject.get("city_id").asString)

        val unknown = object : Reply<CheckTravelStatusResponse>() {}
        CheckTravelStatusCall("t404", unknown)()
        assertEquals(DriverApiServer.ERRNO_UNKNOWN_ID, (await(unknown) as BaseNetResponse).errno)
    }

    @Test
    fun theChooseOrderPageListsTheGivenOrdersForATravelAndAFailedReplyClearsIt() = runBlocking {
        // The order is put into city 7 before publishing, so the new travel's choose-order page
        // lists it.
        SfcOperations.putPassengerOrder("7", order("7-p1", "Stop 1"))
        val published = object : Reply<SFCPublishTravelResponse>() {}
        PublishTravelCall(mapOf("to_name" to "Harbour"), published)()
        val travelId = (await(published) as SFCPublishTravelResponse).data!!.get("travel_id").asString
        val viewModel = SFCChooseOrderViewModel()

        viewModel.loadChooseOrderPage(travelId)
        // The page loads asynchronously, so the wait is on the LiveData value.
        idleUntil { viewModel.chooseOrderData.value != null }
        assertEquals(travelId, viewModel.chooseOrderData.value!!.travelId)
        assertEquals("7-p1", viewModel.chooseOrderData.value!!.orders!!.single().getAsJsonObject("info").get("order_id").asString)
        assertEquals(false, viewModel.hasError.value)

        viewModel.loadPreCancelTravelInfo(travelId)
        idleUntil { viewModel.preCancelTravelInfo.value != null }
        assertEquals("Cancel the travel to Harbour?", viewModel.preCancelTravelInfo.value!!.data!!.get("tip").asString)

        val cancelled = object : Reply<SFCCancelTravelResponse>() {}
        SFCChooseOrderBiz.cancelTravel(travelId, cancelled)
        assertEquals(0, (await(cancelled) as BaseNetResponse).errno)
        // Loading an unknown travel shows the back end's message as a toast and clears the page
        // data, and hasError stays false.
        viewModel.loadChooseOrderPage("t404")
        idleUntil { ShadowToast.getTextOfLatestToast() == "unknown travel t404" }
        assertNull(viewModel.chooseOrderData.value)
        assertEquals(false, viewModel.hasError.value)
    }

    @Test
    fun theMatchOrderListShowsTheCityOrdersAndAGrabbedOneLeavesIt() {
        (1..3).forEach { SfcOperations.putPassengerOrder("7", order("7-p$it", "Stop $it")) }
        val tab = TabItem().apply { type = 2 }
        val activity = host(MatchOrderListFragment.newInstance(0, 1, tab))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The wait covers both the adapter count and the laid-out children, because the click
        // below needs a child view.
        idleUntil { list.adapter!!.itemCount == 3 && list.childCount == 3 }
        assertEquals(3, list.adapter!!.itemCount)

        (list.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        // Tapping the first card's second child grabs that order, and the order leaves the list.
        idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Stop 2 → Harbour", "Stop 3 → Harbour"), cards(list))
    }

    /**
     * Every order leads to "Harbour", so each card reads "<from_name> → Harbour".
     */
    private fun order(id: String, from: String) = mapOf<String, Any>("order_id" to id, "order_type" to 1, "from_name" to from, "to_name" to "Harbour")

    /**
     * Reads only the laid-out rows, taking the first child TextView of each one.
     */
    private fun cards(list: RecyclerView) = (0 until list.childCount).map { ((list.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }

    /**
     * A dialog has to be up after launch before the car-pool entry on the home page is tapped.
     */
    private fun openCarPool(): ActivityController<MainActivity> {
        val page = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        page.get().findViewById<android.view.View>(com.didi.sdk.business.core.home.R.id.hh_home_sfc_entry).performClick()
        return page
    }

    @Test
    fun theCarPoolEntryShowsTheAgreementThenTheGivenOrdersThatATravelCancelReloads() {
        // Per the assertions below, the title shows without its braces and btn_submit carries the
        // "content" text.
        SfcOperations.putAgreement(mapOf("id" to "a1", "title" to "Join {car-pool}", "content" to "Sign", "item" to mapOf("button_text" to "Agree")))
        SfcOperations.putPassengerOrder("7", order("7-p1", "Stop 1"))
        val activity = openCarPool().get()
        idleUntil { activity.findViewById<TextView>(R.id.tv_agreement)?.text.toString() == "Join car-pool" }
        assertEquals("Sign", activity.findViewById<TextView>(R.id.btn_submit).text.toString())

        // The agreement box is checked before submitting; the alert that submitting raises is then
        // confirmed.
        activity.findViewById<android.view.View>(R.id.check_icon).performClick()
        activity.findViewById<android.view.View>(R.id.btn_submit).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { activity.findViewById<RecyclerView>(R.id.recycler_view)?.let { cards(it) } == listOf("Stop 1 → Harbour") }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("Stop 1 → Harbour"), cards(list))

        // A second order is added to the city first, so the reload that the cancel push (type
        // 3300) causes shows both orders.
        SfcOperations.putPassengerOrder("7", order("7-p2", "Stop 2"))
        PushClient.getClient().deliver(MsgType.kMsgTypeAppPushMessageReq.value, 3300, """{"travel_id":"t1","text":"cancelled"}""".toByteArray())
        idleUntil { cards(list).size == 2 }
        assertEquals(listOf("Stop 1 → Harbour", "Stop 2 → Harbour"), cards(list))

        // Switching to the KC home page detaches the car-pool list and shows the home list.
        ServiceLoader.load(HomeBusinessServiceProvider::class.java).get().changeKCHomePage()
        idleUntil { !list.isAttachedToWindow }
        assertTrue(activity.findViewById<android.view.View>(com.didi.sdk.business.core.home.R.id.hh_home_list).isShown)
    }

    @Test
    fun theBannerRowOpensItsPageOnceForAFastDoubleTapAndTheRulesRowListsTheRules() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val banner = SFCActResponse.Banner().apply { type = "h5"; url = "https://sfc.driver.example/act" }
        val adapter = MultiTypeAdapter(listOf(ListType.Banner(listOf(banner)), ListType.PlatformRules(listOf("No cash", "Be on time"))))
        adapter.register(ListType.Banner::class.java, BannerBinder())
        adapter.register(ListType.PlatformRules::class.java, PlatformRulesBinder())
        // Creates and binds the holder for one position without a RecyclerView, and returns its
        // item view.
        val row = { position: Int -> adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView }

        val bannerView = row(0).findViewById<HhBannerView>(R.id.banner)
        // Two taps in a row must open the page only once.
        bannerView.performClick()
        bannerView.performClick()
        val started = shadowOf(activity as Activity)
        assertEquals("https://sfc.driver.example/act", started.nextStartedActivity.dataString)
        // The first started activity was taken above, so none may follow.
        assertNull(started.nextStartedActivity)
        val rules = row(1) as ViewGroup
        assertEquals(listOf("No cash", "Be on time"), (0 until rules.childCount).map { (rules.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun aTravelCancelPushReachesTheListenersAndOneWithoutItsIdIsDropped() {
        val cancels = mutableListOf<TravelCancelModel>()
        val listener = object : SFCTravelPushManager.OnTravelPushListener {
            override fun onReceiveTravelCancel(model: TravelCancelModel) {
                cancels += model
            }
        }
        SFCTravelPushManager.registerListener(listener)
        try {
            val type = MsgType.kMsgTypeAppPushMessageReq.value
            // A push with an empty travel_id is dropped, so only t1 arrives. No idling follows, so
            // the listener has to be called before deliver returns.
            PushClient.getClient().deliver(type, 3300, """{"travel_id":"","text":"no id"}""".toByteArray())
            PushClient.getClient().deliver(type, 3300, """{"travel_id":"t1","text":"cancelled"}""".toByteArray())
        } finally {
            // The listener is unregistered in finally, so a failing delivery doesn't leave it
            // registered with the shared push manager.
            SFCTravelPushManager.unregisterListener(listener)
        }
        assertEquals(listOf("t1"), cancels.map { it.travelId })
    }

    private fun host(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // commitNow runs the transaction at once, so the fragment's views exist when this returns.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        return activity
    }

    @Test
    fun inACityWhereCarPoolIsClosedTheEntryShowsTheUnavailablePageBelowTheTitleBar() {
        SfcOperations.putClosedCity("7", "Car-pool is closed here")
        val activity = openCarPool().get()
        // The closed page has to be shown before the title bar height changes, so the spacer sees
        // the change.
        idleUntil { activity.findViewById<TextView>(R.id.title)?.text.toString() == "Car-pool is closed here" }
        HomeContainerManager.onTitleBarHeightChanged(48)

        assertEquals("Car-pool is closed here", activity.findViewById<TextView>(R.id.title).text.toString())
        val spacer = activity.findViewById<android.view.View>(R.id.title_bar_spacer)
        // The spacer's top margin follows the title bar height, here 48.
        assertEquals(48, (spacer.layoutParams as android.view.ViewGroup.MarginLayoutParams).topMargin)
    }

    @Test
    fun theUnsignedPageAnsweredInTheBackgroundShowsOnReturnAndRefusesToSubmitWithoutAnAgreement() {
        // The page is paused and stopped right after the entry is tapped, so the reply arrives
        // while it is in the background.
        val page = openCarPool().pause().stop()
        val activity = page.get()
        idleUntil { activity.findViewById<android.view.View>(R.id.btn_submit) != null }
        // The page built in the background must become visible once it is brought back.
        page.restart().resume()
        assertTrue(activity.findViewById<android.view.View>(R.id.btn_submit).isShown)
        activity.findViewById<android.view.View>(R.id.btn_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.hh_sfc_get_agreement_fail_tip), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCityRowReturnsItsAddressToThePicker() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val adapter = MultiTypeAdapter(listOf(Address().apply { name = "Harbour" }))
        adapter.register(Address::class.java, AroundCityItemViewHolder())
        val parent = FrameLayout(activity)
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        // Tapping a city row returns its Address as result_city_data with RESULT_OK and finishes
        // the picker.
        holder.itemView.performClick()

        val result = shadowOf(activity as Activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("Harbour", (result.resultIntent.getSerializableExtra("result_city_data") as Address).name)
        assertTrue(activity.isFinishing)
    }
}
