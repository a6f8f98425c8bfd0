/*
 * Converts dp and sp to pixels via system display metrics, and shifts each digit of a decimal
 * string down by one.
 */
package com.kf.universal.pay.onecar.util

import android.content.res.Resources

val density by lazy { Resources.getSystem().displayMetrics.density }
val scale by lazy { Resources.getSystem().displayMetrics.scaledDensity }

fun <T : Number> T.dpToPx(): Int = dpToPxFloat().toInt()

inline fun <reified T : Number> T.spToPx(): Int = (this.toFloat() * scale + 0.5f).toInt()

/**
 * The added 0.5 rounds to nearest once truncated.
 */
fun <T : Number> T.dpToPxFloat(): Float = if (this == 0) 0f else (this.toFloat() * density + 0.5f)

/**
 * For example, "20.5" becomes "19.4".
 */
fun getInitScrollNumStr(numStr: String):String{
    val split = numStr.split(".")
    val int = getInitNumGroupStr(split[0])
    // The integer part is blank when the input is empty or starts with a non-digit.
    if(int.isBlank()) throw NumberFormatException()
    val float = if(split.size>1) getInitNumGroupStr(split[1]) else ""

    return if(float.isBlank()) int else "$int.$float"
}

private fun getInitNumGroupStr(groupStr: String?):String{
    if(groupStr.isNullOrBlank()) return ""
    var str = ""
    try {
        groupStr.forEach {
            val initNum = it.toString().toInt()
            var newInitNum = initNum + 9
            // So 0 becomes 9 and every other digit d becomes d-1.
            if(newInitNum > 9) newInitNum-=10
            str += newInitNum
        }
    }catch (e:NumberFormatException){
        // keep the digits converted before the first non-digit
    }
    return str
}
