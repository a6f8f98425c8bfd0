/*
 * Single-method contract for writing a log message string.
 */
package com.didi.drn.api.logger

interface DRNLogger {
    fun log(msg: String)
}
