package com.didiglobal.teemo

/**
 * The passive monitor's verdict on the network, from the requests it watched (UNKNOWN until it
 * has one); the active probe runs only while it is UNKNOWN.
 */
object MonitorResult {
    /**
     * Volatile, so a verdict set on one thread is seen by readers on others.
     */
    @Volatile
    var verdict: Type = Type.UNKNOWN

    fun type(): Type = verdict
}
