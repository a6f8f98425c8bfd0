package com.didiglobal.teemo

/**
 * One request in flight, from its start (on Logger.now()'s clock) until its first byte.
 */
class CallRecord(val id: String, val startTime: Long = Logger.now())
