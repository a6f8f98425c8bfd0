package com.didi.sdk.business.core.broadorder

import android.os.Looper
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.store.BroadOrderStore
import com.peltelin.driver.MainActivity
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Broad-order recovery, registered by the app's start, when the launcher comes to the foreground.
 */
@RunWith(RobolectricTestRunner::class)
class BroadOrderRecoveryTest {

    class Resumed {
        val ids = mutableListOf<String>()

        @Subscribe
        fun onOrder(id: String) {
            ids += id
        }
    }

    private val serving = ServingManager.getInstance()
    private val cache = OrderCache.getInstance()

    @After
    fun tearDown() {
        serving.servingConfig.currentOrder = null
        serving.setHandled(false)
        cache.broadOrderHolder.order = null
    }

    private fun comeToForeground() {
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        launcher.pause().stop()
    }

    @Test
    fun anUnhandledServingOrderIsResumedAndLeavesTheBroadOrderStore() {
        val resumed = Resumed()
        serving.eventBus.register(resumed)
        BroadOrderStore.put(BroadOrder("o1", System.currentTimeMillis() + 60_000))
        serving.servingConfig.currentOrder = ServingManager.ServingOrder("o1", true)

        comeToForeground()

        assertEquals(listOf("o1"), resumed.ids)
        assertNull(BroadOrderStore.get("o1"))
        serving.eventBus.unregister(resumed)
    }

    @Test
    fun theCachedOrderGetsAResultWhileValidAndIsStrivenAgainOnceExpired() {
        cache.broadOrderHolder.order = BroadOrder("b1", System.currentTimeMillis() + 60_000)
        comeToForeground()
        assertEquals(BroadOrderStriveResult("b1"), cache.broadOrderHolder.result)

        val expired = BroadOrder("b2", System.currentTimeMillis() - 1)
        cache.broadOrderHolder.order = expired
        comeToForeground()
        assertSame(expired, cache.strivingOrder)
    }

    @Test
    fun aHandledServingOrderIsNotResumed() {
        val resumed = Resumed()
        serving.eventBus.register(resumed)
        BroadOrderStore.put(BroadOrder("o2", System.currentTimeMillis() + 60_000))
        serving.servingConfig.currentOrder = ServingManager.ServingOrder("o2", true)
        serving.setHandled(true)

        comeToForeground()

        assertEquals(emptyList<String>(), resumed.ids)
        assertEquals("o2", BroadOrderStore.get("o2")?.orderId)
        serving.eventBus.unregister(resumed)
    }
}
