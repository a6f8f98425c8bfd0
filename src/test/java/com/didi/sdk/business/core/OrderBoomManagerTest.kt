package com.didi.sdk.business.core

import android.os.Looper
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.business.OrderBoomManager
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The order boom status timer: the state for the current time and the switch at the next boundary.
 */
@RunWith(RobolectricTestRunner::class)
class OrderBoomManagerTest {

    private val states = mutableListOf<Int>()
    private val manager = OrderBoomManager(object : OrderBoomManager.OnOrderBoomStatusChangeListener {
        override fun onChanged(state: Int) {
            states += state
        }
    })

    private fun now() = System.currentTimeMillis() / 1000

    private fun refresh(conf: OrderBoomConf?) {
        manager.refreshConfig(conf)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theStateFollowsTheRangeAroundNowAndSwitchesAtItsStart() {
        val now = now()
        refresh(OrderBoomConf(300, listOf(OrderBoomConf.BoomRange(now + 100, now + 200))))
        refresh(OrderBoomConf(300, listOf(OrderBoomConf.BoomRange(now - 100, now + 200))))
        // An equal config is not checked again.
        refresh(OrderBoomConf(300, listOf(OrderBoomConf.BoomRange(now - 100, now + 200))))
        assertEquals(listOf(BusinessSubState.ORDER_BOOM_COMING, BusinessSubState.ORDER_BOOMING), states)

        states.clear()
        val start = now() + 1
        refresh(OrderBoomConf(0, listOf(OrderBoomConf.BoomRange(start, start + 600))))
        Thread.sleep((start * 1000 - System.currentTimeMillis()).coerceAtLeast(0) + 50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(BusinessSubState.NONE, BusinessSubState.ORDER_BOOMING), states)
    }

    @Test
    fun noRangesOrOnlyPastRangesGiveNone() {
        val now = now()
        refresh(OrderBoomConf(300, emptyList()))
        refresh(OrderBoomConf(300, listOf(OrderBoomConf.BoomRange(now - 600, now - 300))))

        assertEquals(listOf(BusinessSubState.NONE, BusinessSubState.NONE), states)
    }
}
