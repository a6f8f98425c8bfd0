package com.didi.sdk.foundation.hybrid.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * The app's web page: a WebView on the URL in its arguments ("webview_url").
 */
open class HybridFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        WebView(requireContext()).apply {
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            arguments?.getString(ARG_URL)?.takeIf { it.isNotEmpty() }?.let { loadUrl(it) }
        }

    companion object {
        const val ARG_URL = "webview_url"
    }
}
