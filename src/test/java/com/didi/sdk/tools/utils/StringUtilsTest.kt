package com.didi.sdk.tools.utils

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.didi.sdk.tools.utils.ktx.fillTemplate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringUtilsTest {

    /** The travel tip: the origin is put into the template in braces, then coloured. */
    @Test
    fun colorizeColoursTheBracedPartsAndDropsTheBraces() {
        val tip = fillTemplate("从%s出发", "{北京}") + fillTemplate("去%s", "天津")

        val text = StringUtils.colorize(tip, Color.BLUE) as Spanned

        assertEquals("从北京出发去天津", text.toString())
        val spans = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(Color.BLUE, spans[0].foregroundColor)
        assertEquals("北京", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString())
    }

    @Test
    fun anUnclosedBraceStaysAsText() {
        val text = StringUtils.colorize("{a} and {b", Color.RED) as Spanned

        assertEquals("a and {b", text.toString())
        assertEquals(1, text.getSpans(0, text.length, ForegroundColorSpan::class.java).size)
    }
}
