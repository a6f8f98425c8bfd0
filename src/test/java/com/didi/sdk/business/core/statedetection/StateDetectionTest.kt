package com.didi.sdk.business.core.statedetection

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.business.core.hotmap.api.HotMapApi
import com.didi.sdk.business.core.statedetection.data.CommonDataBean
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonHotMapRecommendViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account.DriverAccountStatusUnregisterViewBinder
import com.didi.sdk.business.core.statedetection.viewmodel.StateDetectViewModel
import com.didichuxing.backend.BusinessOperations
import com.didichuxing.backend.DriverApiServer
import com.peltelin.driver.MainActivity
import com.peltelin.driver.app.AppHolder
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The state detection: its view model against the back-end stand-in and a pushed result, and its
 * rows in a list on the launcher.
 */
@RunWith(RobolectricTestRunner::class)
class StateDetectionTest {

    private lateinit var server: DriverApiServer
    /**
     * Robolectric's main looper is paused, so the tests idle it by hand and advance its clock for
     * the timeout.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        server = DriverApiServer.start(AppHolder.getApplication())
        server.addSession("d1", "tk1")
        UserInfoProvider.getInstance().setUserInfo(UserInfoProvider.UserInfo().apply { uid = "d1"; token = "tk1" })
    }

    @After
    fun tearDown() {
        UserInfoProvider.getInstance().setUserInfo(null)
        server.stop()
    }

    /**
     * Polls for up to five seconds and idles the main looper every 20 ms; on timeout it just
     * returns.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            looper.idle()
        }
    }

    @Test
    fun aDetectionIsStartedItsPushedResultShownAndTheRecommendationsFetched() {
        val vm = StateDetectViewModel()
        vm.startDetect()
        waitFor { BusinessOperations.detections["d1"] != null }
        assertEquals(1, BusinessOperations.detections["d1"]!!.size)

        val strong = """[{"code":3,"type":2,"title":"Unregistered","button":{"text":"Register","url":"https://x/reg"}}]"""
        // strongInfo travels as a JSON string inside the JSON, so quote() escapes it.
        vm.handlePush("""{"status":1,"detectId":"detect-1","strongInfo":${org.json.JSONObject.quote(strong)}}""")
        assertEquals("Unregistered", vm.stateDetectData.value!!.strongInfo!!.single().title)

        // The counts and cards are set before the request, which reads both.
        BusinessOperations.cyborgOrderCount.set(2)
        BusinessOperations.hotMapCards.add(mapOf("title" to "Station", "lat" to 1.0, "lng" to 2.0))
        vm.requestCyborgOrderAndHotMapRecommend(true)
        waitFor { vm.stateDetectStatus.value != null }
        assertEquals(2, vm.stateDetectStatus.value!!.cyborgOrder!!.count)
        assertEquals("Station", vm.stateDetectStatus.value!!.hotMapRecommend!!.cards!!.single().title)
        assertSame(CommonDataBean.Success, vm.stateDetectCommonData.value)
        // The pushed result cancelled the timeout.
        looper.idleFor(Duration.ofSeconds(21))
        // A detection with no pushed result turns to Timeout within 20 s, as the test further down
        // shows. Here 21 s pass and the state is still Success.
        assertSame(CommonDataBean.Success, vm.stateDetectCommonData.value)
    }

    @Test
    fun aFailedFetchLeavesItsFieldEmptyShowsTheOtherAndThrowsNothing() {
        val thrown = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Uncaught exceptions on the test thread are collected instead of crashing; the old
        // handler comes back in finally.
        thread.setUncaughtExceptionHandler { _, e -> thrown += e }
        BusinessOperations.cyborgOrderCount.set(2)
        // Only the hot-map fetch fails, so the cyborg order count must still arrive.
        server.addOperation("dGetHotMapRecommend") { _, _ -> throw DriverApiServer.ApiError(500, "down") }
        val vm = StateDetectViewModel()
        try {
            vm.requestCyborgOrderAndHotMapRecommend(true)
            waitFor { vm.stateDetectStatus.value != null }
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        assertEquals(listOf<Throwable>(), thrown)
        assertEquals(2, vm.stateDetectStatus.value!!.cyborgOrder!!.count)
        assertNull(vm.stateDetectStatus.value!!.hotMapRecommend)
    }

    @Test
    fun aRefusedDetectionIsAnErrorAndAMissingResultTimesOut() {
        // Without a user the detection is refused, which sets Error; the timeout still fires
        // afterwards and replaces it.
        UserInfoProvider.getInstance().setUserInfo(null)
        val vm = StateDetectViewModel()
        vm.startDetect()
        waitFor { vm.stateDetectCommonData.value != null }
        assertSame(CommonDataBean.Error, vm.stateDetectCommonData.value)

        looper.idleFor(Duration.ofSeconds(20))
        assertSame(CommonDataBean.Timeout, vm.stateDetectCommonData.value)
    }

    /**
     * Puts the binder into a real RecyclerView measured and laid out at 720×1280, so the first row
     * exists as child 0.
     */
    private fun <T : Any> row(type: Class<T>, binder: ItemViewBinder<T, *>, item: T): View {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = MultiTypeAdapter().apply { register(type, binder); items = listOf(item) }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        return list.getChildAt(0)
    }

    @Test
    fun theRowsShowTheirBlocksAndTheirButtonsOpenTheirPages() {
        val app = shadowOf(AppHolder.getApplication())
        val info = StateDetectBean.StrongInfo(3, 2, "Unregistered", "Finish your sign-up", 0, StateDetectBean.Button("Register", "https://x/reg"))
        val unregister = row(StateDetectBean.StrongInfo::class.java, DriverAccountStatusUnregisterViewBinder(AppHolder.getApplication()), info)
        assertEquals("Finish your sign-up", unregister.findViewById<TextView>(R.id.tvSubtitle)!!.text.toString())
        unregister.findViewById<View>(R.id.btnAction)!!.performClick()
        // The button opens its url as the started activity's data.
        assertEquals("https://x/reg", app.nextStartedActivity.dataString)

        val picked = mutableListOf<Int>()
        val cards = RecommendData(listOf(RecommendData.Item("Station"), RecommendData.Item("Mall")), null, "Hot areas")
        // The callback receives the index of the tapped card.
        val hotMap = row(RecommendData::class.java, CommonHotMapRecommendViewBinder(AppHolder.getApplication()) { _, i -> picked += i }, cards)
        hotMap.findViewById<View>(R.id.viewMore)!!.performClick()
        assertEquals(HotMapApi.HOT_MAP_URL, app.nextStartedActivity.dataString)
        val recommendations = hotMap.findViewById<RecyclerView>(R.id.rvCards)!!
        // The nested list has to be measured and laid out itself before its second child exists to
        // be clicked.
        recommendations.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        recommendations.layout(0, 0, 720, 1280)
        recommendations.getChildAt(1).performClick()
        assertEquals(listOf(1), picked)
    }
}
