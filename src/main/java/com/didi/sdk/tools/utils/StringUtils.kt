package com.didi.sdk.tools.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * 字符串工具: empty checks and highlighting of `{...}` parts.
 */
@OptIn(ExperimentalContracts::class)
object StringUtils {

    /**
     * True for null or "". A false result lets the caller use the value as non-null.
     */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean {
        contract {
            returns(false) implies (text != null)
        }
        return text == null || text.isEmpty()
    }

    /**
     * Shows every `{...}` part of the text in the given colour, without its braces, e.g.
     * "from {A} to {B}" gives "from A to B" with A and B coloured. A `{` with no closing `}` stays
     * as it is. Null gives "".
     */
    @JvmStatic
    fun colorize(text: String?, @ColorInt color: Int): CharSequence {
        val builder = SpannableStringBuilder()
        if (text == null) return builder
        var from = 0
        while (from < text.length) {
            val open = text.indexOf('{', from)
            val close = if (open < 0) -1 else text.indexOf('}', open + 1)
            if (close < 0) {
                builder.append(text, from, text.length)
                break
            }
            builder.append(text, from, open)
            val start = builder.length
            builder.append(text, open + 1, close)
            builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            from = close + 1
        }
        return builder
    }
}
