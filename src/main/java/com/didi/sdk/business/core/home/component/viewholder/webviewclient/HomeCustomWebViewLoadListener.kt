/*
 * Two callbacks for reporting that a custom web view load failed or finished.
 */
package com.didi.sdk.business.core.home.component.viewholder.webviewclient

interface HomeCustomWebViewLoadListener {
    fun onLoadError()
    fun onLoadFinished()
}
