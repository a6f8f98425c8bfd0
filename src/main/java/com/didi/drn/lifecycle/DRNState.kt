/*
 * Keeps two process-wide listener lists, one for app or engine active/background changes and one
 * for container appear/disappear changes. Callers register through the add methods, and each on
 * method then sends the event to every listener added so far, in registration order.
 */
package com.didi.drn.lifecycle

/**
 *DRN 整个生命周期的状态监听
 */
internal object DRNState {

    /**
     * Listeners are appended without a duplicate check, so a listener added twice is notified
     * twice.
     */
    private val sDRNAppStateListener = mutableListOf<DRNAppStateListener>()
    private val sDRNContainerStateListeners = mutableListOf<DRNContainerStateListener>()

    fun addAppObserver(listener: DRNAppStateListener) {
        sDRNAppStateListener.add(listener)
    }

    fun addDRNContainerObserver(listener: DRNContainerStateListener) {
        sDRNContainerStateListeners.add(listener)
    }

    fun onActive() {
        // The try wraps the whole loop, so an exception from one listener skips every listener
        // after it.
        try {
            sDRNAppStateListener.forEach {
                it.onActive()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onBackground() {
        try {
            sDRNAppStateListener.forEach {
                it.onBackground()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onDisAppear() {
        try {
            sDRNContainerStateListeners.forEach {
                it.onDisAppear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onAppear() {
        try {
            sDRNContainerStateListeners.forEach {
                it.onAppear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 应用.引擎 Active/background
     */
    interface DRNAppStateListener {
        fun onActive()

        fun onBackground()
    }

    /**
     * Activity/Fragment/DrnView对应
     */
    interface DRNContainerStateListener {
        fun onAppear()
        fun onDisAppear()
    }
}
