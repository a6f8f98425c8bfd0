/*
 * Sealed location error with a code (default -1), a message and its construction time.
 */
package com.didichuxing.bigdata.dp.locsdk.common

sealed class DLocationError(
    val errorCode: Int = -1,
    val errorMessage: String = "",
    val errorTimeMs: Long = System.currentTimeMillis()
)
