package com.didi.sdk.foundation.tools

import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceUtilTest {

    /** Server colours are used when they parse; otherwise the view's default colour resource. */
    @Test
    fun aServerColourFallsBackToTheResourceWhenMissingOrUnparseable() {
        assertEquals(0xFFFF6600.toInt(), ResourceUtil.getColor("#FF6600", R.color.white))
        assertEquals(0xFFFFFFFF.toInt(), ResourceUtil.getColor("orange-ish", R.color.white))
        assertEquals(0xFFFFFFFF.toInt(), ResourceUtil.getColor(null, R.color.white))
    }
}
