package com.didi.sdk.business.core.home

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.business.core.home.component.widgets.dialog.HomeTopPushMsgView
import com.didi.sdk.business.core.home.component.widgets.growth_system.GrowthSystemTextLabelView
import com.didi.sdk.business.core.home.util.FastJsonComparator
import com.didi.sdk.business.core.home.util.HomeAdTrackHelper
import com.didi.sdk.business.core.home.util.HomeContainerManager
import com.didi.sdk.business.core.home.util.contentIllegal
import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.core.home.util.BannerOmegaControlApollo
import com.didi.sdk.business.api.StorageService
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import com.didi.sdk.foundation.location.LocationCache
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.push.PushClient
import com.didichuxing.backend.DriverApiServer
import com.didichuxing.backend.HomeOperations
import com.peltelin.driver.MainActivity
import com.peltelin.driver.app.AppHolder
import com.didi.sdk.business.core.home.api.HomeApiRequest
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.component.widgets.sfcguide.SFCGuideDialog
import com.didi.sdk.tools.utils.ScreenUtil
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.home.model.HomeListenAssistant
import com.didi.sdk.business.core.home.orderboom.view.OrderBoomActivity
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didichuxing.foundation.spi.ServiceLoader
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CompletableFuture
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
import org.robolectric.annotation.Config

/**
 * The launcher shows the home page that the home service hands out, filled from the back end (on a
 * phone-sized screen, tall enough for the header, the car-pool entry, the list and the web tab).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class HomePageTest {

    private lateinit var server: DriverApiServer

    @Before
    fun setUp() {
        // Every test starts with a running server, a session for d1 and the matching user, and the
        // home data below is stored for d1 and "7".
        server = DriverApiServer.start(AppHolder.getApplication())
        server.addSession("d1", "tk1")
        UserInfoProvider.getInstance().setUserInfo(UserInfoProvider.UserInfo().apply { uid = "d1"; token = "tk1" })
        LocationCache.getInstance().save("7", "7", null, null, null, null)
        HomeOperations.putRewardHead("d1", "7", mapOf("title" to "Rewards", "jump_text" to "All", "jump_url" to "https://rewards.driver.example/list"))
        HomeOperations.putGrowthLevels("d1", "7", "Growth", 1, listOf("Bronze", "Silver", "Gold"))
        HomeOperations.putQuickLinks("d1", "7", listOf(mapOf("name" to "Wallet", "url" to "https://wallet.driver.example/"), mapOf("name" to "Help")))
        // The popup has two tracking URLs, one of them blank.
        HomeOperations.putPopup("d1", "7", listOf(mapOf("title" to "Welcome back", "tracks" to listOf(server.baseUrl() + "dAdTrack?banner=welcome", ""))))
    }

    @After
    fun tearDown() {
        UserInfoProvider.getInstance().setUserInfo(null)
        server.stop()
    }

    private fun openHome(): View {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity.findViewById(R.id.hh_home_list)
    }

    /**
     * Text of every TextView under the view, depth first in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls the condition and runs the main looper between checks. On timeout it returns quietly,
     * so the assertions that follow report the failure. With a condition of false it acts as a
     * fixed pause.
     */
    private fun waitFor(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theHomeScreenShowsTheHeaderAndRowsFromTheBackEnd() {
        val list = openHome() as RecyclerView
        val root = list.rootView
        // The rows load asynchronously, so the test waits for both list items and a quick link
        // before reading.
        waitFor { list.adapter!!.itemCount == 2 && texts(root).contains("Wallet") }

        val shown = texts(root)
        assertTrue(shown.containsAll(listOf("7\nCity", "Growth", "Bronze", "Silver", "Gold", "Wallet", "Help")))
        assertTrue(shown.containsAll(listOf("Rewards", "All", "Platform rules")))
        val labels = root.findViewById<ViewGroup>(R.id.hh_home_growth_system).let { g ->
            (0 until (g as ViewGroup).childCount).map { g.getChildAt(it) }.filterIsInstance<GrowthSystemTextLabelView>().single()
        }
        val colors = (0 until labels.childCount).map { (labels.getChildAt(it) as TextView).currentTextColor }
        // With current level 1, Bronze and Silver take the first colour and Gold the second.
        assertEquals(listOf(Color.parseColor("#683920"), Color.parseColor("#683920"), Color.parseColor("#967665")), colors)

        // The web tab is added later than the list, so the test waits until its container holds
        // exactly one child.
        waitFor { root.findViewById<View>(R.id.fl_container) is ViewGroup && (root.findViewById<ViewGroup>(R.id.fl_container)).childCount == 1 }
        val webView = root.findViewById<ViewGroup>(R.id.fl_container).getChildAt(0) as WebView
        // The page URL carries the city from the location cache.
        assertEquals("https://act.driver.example/home?city=7", shadowOf(webView).lastLoadedUrl)
        // The header height follows the title bar height.
        HomeContainerManager.onTitleBarHeightChanged(60)
        assertEquals(60, root.findViewById<View>(R.id.header).layoutParams.height)
        // The popup stored in setUp appears as a dialog.
        waitFor { ShadowDialog.getLatestDialog() != null }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Welcome back"))
    }

    @Test
    fun theRewardHeaderOpensItsListWithTheFromParam() {
        val list = openHome() as RecyclerView
        waitFor { texts(list).contains("All") }
        list.findViewById<View>(R.id.tv_all).performClick()

        // The start may be recorded on the application or on the activity, so both are checked.
        val opened = shadowOf(AppHolder.getApplication()).nextStartedActivity ?: shadowOf(list.context as android.app.Activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The reward list is opened with fr=1 appended to its URL.
        assertEquals("https://rewards.driver.example/list?fr=1", opened.dataString)
    }

    @Test
    fun withoutASessionTheBackEndRefusesAndTheHomeStaysEmpty() {
        UserInfoProvider.getInstance().setUserInfo(null)
        val list = openHome() as RecyclerView
        // A fixed one-second pause, since nothing is expected to arrive.
        waitFor(1000) { false }

        assertEquals(0, list.adapter!!.itemCount)
        assertFalse(texts(list.rootView).contains("Wallet"))
    }

    @Test
    fun aHomeCenterDialogPushShowsTheTopBanner() {
        val list = openHome()
        val msgJson = """{"title":"New task","sub_title":"Tap to see","title_color":"#FF0000","show_seconds":3}"""
        // msg_json is a JSON string nested inside the body, so Gson encodes it with escaped
        // quotes.
        val body = """{"msg_json":${com.google.gson.Gson().toJson(msgJson)}}"""
        // Delivered through the push client as if it came from the server.
        PushClient.getClient().deliver(
            MsgType.kMsgTypeAppPushMessageReq.value, PushMessageType.kPushMessageTypeUnifyReq.value,
            UnifyReq.Builder().id(991003).msg_id("m1").msg_body(body).build().encode()
        )
        val banner = list.rootView.findViewById<HomeTopPushMsgView>(R.id.hh_home_top_push_msg)
        waitFor { banner.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals("New task", banner.findViewById<TextView>(R.id.tv_invite_title).text.toString())
        // The title colour "#FF0000" is Color.RED.
        assertEquals(Color.RED, banner.findViewById<TextView>(R.id.tv_invite_title).currentTextColor)
    }

    /**
     * Turns a callback request into one value. A success yields the result and an error yields the
     * BaseNetResponse, so the caller casts.
     */
    private inline fun <reified T> call(crossinline send: (NetRequestCallback<T>) -> Unit): Any? {
        val reply = CompletableFuture<Any?>()
        send(object : NetRequestCallback<T> {
            override fun onReceiveResponse(id: String?, result: T) { reply.complete(result) }
            override fun onReceiveError(id: String?, response: BaseNetResponse?) { reply.complete(response) }
        })
        waitFor { reply.isDone }
        return reply.get()
    }

    @Test
    fun aFeatureUpdateIsReadBackInTheGuideInfo() {
        val feature = HomeListenAssistant.ButtonStatusInfo().apply { this.feature = "listen"; status = 1 }
        // The feature is updated first, so the guide info read next must show it.
        call<BaseNetResponse>({ HomeApiRequest.requestUpdateDriverFeature(listOf(feature), it) })
        val guide = call<HomeListenAssistant>({ HomeApiRequest.getOrderGuideInfo("guide", it) })
        assertEquals(1, (guide as HomeListenAssistant).data!!.buttons!!.single { it.feature == "listen" }.status)
    }

    @Test
    fun anOrderBoomNoticeIsListedOnTheOrderBoomPageAndOneWithoutContentIsRefused() {
        val home = ServiceLoader.load(HomeBusinessServiceProvider::class.java).get()
        val results = mutableListOf<Boolean>()
        val callback = object : HomeBusinessServiceProvider.OnAddNoticeCallback {
            override fun onResult(success: Boolean, msg: String?) { results += success }
        }
        home.addOrderBoomNotice(CalendarNoticeInfo().apply { title = "Boom"; content = "Evening peak" }, callback)
        waitFor { results.size == 1 }
        // A notice without content is refused, with false.
        home.addOrderBoomNotice(CalendarNoticeInfo().apply { title = "Empty" }, callback)
        waitFor { results.size == 2 }
        assertEquals(listOf(true, false), results)

        // The page lists notices added earlier.
        val page = Robolectric.buildActivity(OrderBoomActivity::class.java).setup().get()
        waitFor { texts(page.window.decorView).contains("Boom") }
        assertTrue(texts(page.window.decorView).containsAll(listOf("Boom", "Evening peak")))
    }

    @Test
    fun theSfcGuideDialogShowsOnScreenTellsItsListenerAndCloses() {
        openHome()
        var known = 0
        SFCGuideDialog.show(object : SFCGuideDialog.OnOperateListener { override fun onClickIKnown() { known++ } })
        shadowOf(Looper.getMainLooper()).idle()
        // The guide is a DialogFragment on the top activity; its dialog is taken from there.
        val dialog = (AppHolder.getTopActivity() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SFCGuideDialog>().single().dialog!!
        val button = dialog.findViewById<View>(R.id.btn_known)
        // Short pause so the layout settles before the position is measured.
        waitFor(300) { false }
        val top = IntArray(2).also { button.getLocationOnScreen(it) }[1]
        // The whole button must lie within the window height.
        assertTrue("guide at $top..${top + button.height}", button.height > 0 && top >= 0 && top + button.height <= ScreenUtil.getWindowHeight())
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, known)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theBannerTrackingSwitchFollowsItsToggleAndItsPingSkipsBlankUrls() {
        val pings = CopyOnWriteArrayList<String>()
        // Records the banner parameter of each ping; the reply is empty.
        server.addOperation("dAdTrack") { _, p -> pings += p.getValue("banner"); null }
        openHome()
        waitFor { ShadowDialog.getLatestDialog() != null }
        waitFor(500) { false }
        // While the switch is off, showing the popup sends no ping.
        assertTrue(pings.isEmpty())

        val config = File(AppHolder.getApplication().filesDir, "apollo/gulf_driver.json").apply { parentFile!!.mkdirs() }
        // The switch's own storage, opened when the home first read it (a later launch reads the flag from there).
        val stored = BannerOmegaControlApollo::class.java.getDeclaredField("mBannerOmegaStorage").apply { isAccessible = true }
            .get(null) as StorageService.Storage
        // Default false, so reading true shows the refresh wrote the flag.
        config.writeText("""{"hhdriver_banner_omega_control": {"allow": true}}""")
        ApolloManager.getInstance().refresh()
        assertTrue(stored.getBoolean("BANNER_OMEGA_CONTROL", false))
        // Default true, so reading false shows the flag was written again.
        config.writeText("""{"hhdriver_banner_omega_control": {"allow": false}}""")
        ApolloManager.getInstance().refresh()
        assertFalse(stored.getBoolean("BANNER_OMEGA_CONTROL", true))

        // Of the two URLs only the non-blank one is pinged.
        HomeAdTrackHelper.doSendReq(arrayListOf(server.baseUrl() + "dAdTrack?banner=welcome", ""))
        waitFor { pings.isNotEmpty() }
        // An extra pause, so that a late second ping would still be caught.
        waitFor(300) { false }
        assertEquals(listOf("welcome"), pings)
    }

    @Test
    fun theJsonAndContentRulesTellEqualFromDifferent() = runBlocking {
        // null, empty, "null" and "[]" count as no content; "[1]" does not.
        assertEquals(listOf(true, true, true, true, false), listOf(null, "", "null", "[]", "[1]").map { it.contentIllegal() })
        // Key order does not matter.
        assertTrue(FastJsonComparator.compareAsync("""{"a":1,"b":2}""", """{"b":2,"a":1}"""))
        assertFalse(FastJsonComparator.compareSync("""{"a":1,"b":2}""", """{"a":1,"b":3}"""))
        // A difference only in spacing counts as different.
        assertFalse(FastJsonComparator.compareSync("""{"a":1}""", """{"a": 1}"""))
        // Malformed JSON gives false instead of throwing.
        assertFalse(FastJsonComparator.compareSync("""{"a":1}""", """{"a":1]"""))
    }
}
