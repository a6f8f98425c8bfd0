/*
 * Declares one reporting call that takes an event key and a map of values.
 */
package com.didi.tools.jvmti.report

interface Reporter {

    fun report(key: String, info: Map<String, Any?>)
}
