package com.didi.sdk.foundation.hybrid.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.peltelin.driver.R

/**
 * The app's web page: a WebView on the URL in its arguments ("webview_url"). A subclass may give
 * its own layout: the WebView then goes into its `layout_web_view`. The page's end, its load errors
 * and the size ratio (height / width) it asks for through `window.hybrid.adjustSize(ratio)` reach
 * the open callbacks.
 */
open class HybridFragment : Fragment() {

    protected var webView: WebView? = null

    /**
     * By default the root is the WebView itself. A subclass that returns its own layout must
     * include layout_web_view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        WebView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the root is not a WebView, a new one goes into layout_web_view. Without that
        // container nothing loads and no callbacks run.
        val web = view as? WebView ?: WebView(view.context).also {
            val host = view.findViewById<ViewGroup>(R.id.layout_web_view) ?: return
            host.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        web.settings.javaScriptEnabled = true
        // Exposed to page script as window.hybrid. Only the methods annotated in Bridge can be
        // called.
        web.addJavascriptInterface(Bridge(), "hybrid")
        web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(v: WebView?, url: String?) {
                this@HybridFragment.onPageFinished(url)
            }

            override fun onReceivedError(v: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Errors on subresources are ignored. A missing request is treated as the main
                // frame.
                if (request?.isForMainFrame != false) {
                    // -1 when no error code is given.
                    onReceiveError(request?.url?.toString(), error?.errorCode ?: -1, error?.description?.toString())
                }
            }
        }
        webView = web
        val url = arguments?.getString(ARG_URL)
        if (url.isNullOrEmpty()) {
            // A missing or empty url reports an error instead of loading.
            onReceiveError(url, -1, "no url")
        } else {
            web.loadUrl(url)
        }
    }

    override fun onDestroyView() {
        webView?.destroy()
        // Cleared so that code using webView after teardown finds null, not a destroyed WebView.
        webView = null
        super.onDestroyView()
    }

    open fun onPageFinished(url: String?) {
    }

    open fun onReceiveError(url: String?, errorCode: Int, description: String?) {
    }

    open fun adjustSize(ratio: Float) {
    }

    private inner class Bridge {
        @JavascriptInterface
        fun adjustSize(ratio: Float) {
            // JavaScript calls arrive off the main thread, so the callback is posted to the view.
            // It is dropped when the view is gone.
            view?.post { this@HybridFragment.adjustSize(ratio) }
        }
    }

    companion object {
        const val ARG_URL = "webview_url"
    }
}
