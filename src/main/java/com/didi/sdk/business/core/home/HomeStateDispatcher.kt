package com.didi.sdk.business.core.home

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Hands home state requests (4: request the home data, 32: switch to the KC home page) to the
 * home page that is showing.
 */
object HomeStateDispatcher {
    const val STATE_REQUEST_HOME_DATA = 4
    const val STATE_CHANGE_KC_HOME_PAGE = 32

    /**
     * Copy-on-write, so a listener may add or remove itself during dispatch. The same lambda added
     * twice is held once.
     */
    private val listeners = CopyOnWriteArraySet<(Int) -> Unit>()

    fun addListener(listener: (Int) -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: (Int) -> Unit) {
        listeners.remove(listener)
    }

    fun dispatch(state: Int) {
        // Runs every listener on the caller's thread.
        listeners.forEach { it(state) }
    }
}
