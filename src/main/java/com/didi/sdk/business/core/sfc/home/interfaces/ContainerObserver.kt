package com.didi.sdk.business.core.sfc.home.interfaces

import android.content.Intent

/**
 * Told the results that reach a container page, such as an activity result.
 */
interface ContainerObserver {
    /**
     * data is null when the finished activity set no result intent.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
