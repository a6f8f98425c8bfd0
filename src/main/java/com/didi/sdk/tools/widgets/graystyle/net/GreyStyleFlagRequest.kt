package com.didi.sdk.tools.widgets.graystyle.net

/**
 * Asks the app's server whether the pages are to be shown in grey; exactly one callback method
 * answers each request.
 */
interface GreyStyleFlagRequest {

    fun request(callback: Callback)

    interface Callback {
        fun onGreyStyleEnabled()

        fun onGreyStyleDisabled()
    }
}
