package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BroadcastHelperTest {

    private val received = mutableListOf<Intent>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            received.add(intent)
        }
    }

    /** The recommend-passenger card listens for what the presenter sends, with its extras. */
    @Test
    fun aSentActionReachesItsReceiversWithTheExtrasUntilTheyUnregister() {
        BroadcastHelper.registerReceiver(receiver, "action_order_status_changed", "action_recommend_psg_data_process")

        BroadcastHelper.sendBroadcast("action_recommend_psg_data_process") { it.putExtra("oid", "o-1") }
        BroadcastHelper.sendBroadcast("action_other")
        ShadowLooper.idleMainLooper()

        assertEquals(1, received.size)
        assertEquals("o-1", received[0].getStringExtra("oid"))

        BroadcastHelper.unregisterReceiver(receiver)
        BroadcastHelper.sendBroadcast("action_order_status_changed")
        ShadowLooper.idleMainLooper()
        assertEquals(1, received.size)
    }
}
