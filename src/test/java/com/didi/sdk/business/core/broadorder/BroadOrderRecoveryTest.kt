package com.didi.sdk.business.core.broadorder

import android.os.Looper
import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.store.BroadOrderStore
import com.didichuxing.backend.BusinessOperations
import com.didichuxing.backend.DriverApiServer
import com.peltelin.driver.MainActivity
import com.peltelin.driver.app.AppHolder
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Broad-order recovery, registered by the app's start, when the launcher comes to the foreground;
 * the broad-order API that its init helper starts.
 */
@RunWith(RobolectricTestRunner::class)
class BroadOrderRecoveryTest {

    /**
     * EventBus subscriber that collects the ids of resumed orders.
     */
    class Resumed {
        val ids = mutableListOf<String>()

        @Subscribe
        fun onOrder(id: String) {
            ids += id
        }
    }

    private val serving = ServingManager.getInstance()
    private val cache = OrderCache.getInstance()

    /**
     * The singletons outlive each test, so their order state is reset.
     */
    @After
    fun tearDown() {
        serving.servingConfig.currentOrder = null
        serving.setHandled(false)
        cache.broadOrderHolder.order = null
    }

    private fun comeToForeground() {
        // setup runs create, start and resume, and the idle lets the foreground work run. Pausing
        // and stopping afterwards lets the next call come to the foreground again.
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        launcher.pause().stop()
    }

    /** Lets the main looper run the replies until done, for five seconds at most. */
    private fun idleUntil(done: () -> Boolean) {
        // Replies arrive from other threads, so the loop sleeps 20 ms between looper runs and
        // gives up after 5 s.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun anUnhandledServingOrderIsResumedAndLeavesTheBroadOrderStoreAHandledOneIsNot() {
        val resumed = Resumed()
        serving.eventBus.register(resumed)
        // Stored with a minute of validity.
        BroadOrderStore.put(BroadOrder("o1", System.currentTimeMillis() + 60_000))
        serving.servingConfig.currentOrder = ServingManager.ServingOrder("o1", true)
        // A handled serving order must not be resumed.
        serving.setHandled(true)
        comeToForeground()
        assertEquals(emptyList<String>(), resumed.ids)

        serving.setHandled(false)
        comeToForeground()

        assertEquals(listOf("o1"), resumed.ids)
        // Resuming also removes the order from the store.
        assertNull(BroadOrderStore.get("o1"))
        serving.eventBus.unregister(resumed)
    }

    @Test
    fun theCachedOrderIsGrabbedAgainWhileValidAndOnlyGetsAResultOnceExpired() {
        val server = DriverApiServer.start(AppHolder.getApplication())
        server.addSession("d1", "tk1")
        server.addOrder("b1", "d1")
        UserInfoProvider.getInstance().setUserInfo(UserInfoProvider.UserInfo().apply { uid = "d1"; token = "tk1" })
        cache.broadOrderHolder.order = BroadOrder("b1", System.currentTimeMillis() + 60_000)
        comeToForeground()
        // A valid cached order is grabbed over the network, so the test waits for the reply.
        idleUntil { cache.broadOrderHolder.result == BroadOrderStriveResult("b1") }
        assertEquals(BroadOrderStriveResult("b1"), cache.broadOrderHolder.result)
        assertEquals(mapOf("b1" to "d1"), BusinessOperations.strivenOrders)

        // Expired 1 ms ago. It gets a result at once, with no wait and no new grab sent to the
        // server.
        cache.broadOrderHolder.order = BroadOrder("b2", System.currentTimeMillis() - 1)
        comeToForeground()
        assertEquals(BroadOrderStriveResult("b2"), cache.broadOrderHolder.result)
        assertEquals(mapOf("b1" to "d1"), BusinessOperations.strivenOrders)
        UserInfoProvider.getInstance().setUserInfo(null)
        server.stop()
    }

    @Test
    fun theBroadOrderApiStartedAtTheAppsStartSendsTheGrabAndAnUnknownOrderIsAnError() {
        val server = DriverApiServer.start(AppHolder.getApplication())
        server.addSession("d1", "tk1")
        server.addOrder("b7", "d1")
        UserInfoProvider.getInstance().setUserInfo(UserInfoProvider.UserInfo().apply { uid = "d1"; token = "tk1" })
        val api = BroadOrderApi.getInstance()
        val events = mutableListOf<String>()
        api.setCallback(object : BroadOrderApi.Callback {
            override fun onStart() { events += "start" }
            override fun onFinished() { events += "finished" }
            override fun onError() { events += "error" }
        })
        fun grab(id: String) {
            // Long.MAX_VALUE as expiry, so the order never expires during the test.
            api.submit(BroadOrder(id, Long.MAX_VALUE), null)
            // Each grab adds "start" and then "finished" or "error", so an even count means the
            // reply has come.
            idleUntil { events.size % 2 == 0 }
        }

        assertTrue(api.isEnabled)
        grab("b7")
        grab("b9")

        // An order unknown to the server ends in error, not finished.
        assertEquals(listOf("start", "finished", "start", "error"), events)
        // Only the known order is recorded as striven.
        assertEquals(mapOf("b7" to "d1"), BusinessOperations.strivenOrders)
        UserInfoProvider.getInstance().setUserInfo(null)
        server.stop()
    }
}
