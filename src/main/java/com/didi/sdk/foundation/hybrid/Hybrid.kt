package com.didi.sdk.foundation.hybrid

import android.os.Bundle
import com.didi.sdk.foundation.hybrid.view.HybridFragment

/**
 * The hybrid web container's entry: a web page to embed.
 */
object Hybrid {
    /**
     * A null or empty url gives a page that reports a "no url" error once its view is created.
     */
    fun getWebFragment(url: String?): Any = HybridFragment().apply {
        arguments = Bundle().apply { putString(HybridFragment.ARG_URL, url) }
    }
}
