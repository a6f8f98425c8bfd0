/*
 * Closes a nullable Closeable, discarding any exception close throws, and returns the receiver.
 */
package com.didi.sdk.tools.utils

import java.io.Closeable

fun Closeable?.closeQuietly() = this?.apply {
    runCatching {
        close()
    }
}
