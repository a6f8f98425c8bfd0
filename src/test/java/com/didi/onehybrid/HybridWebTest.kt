package com.didi.onehybrid

import android.net.Uri
import android.webkit.WebResourceRequest
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.onehybrid.android.wrapper.WebResourceRequestImpl
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.function.cache.ResourceCacheItem
import com.didi.onehybrid.business.function.cache.WebResourceInterceptor
import com.didi.onehybrid.business.setting.FusionSettingSupervisor
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.devmode.adapter.BundleNameAdapter
import com.didi.onehybrid.devmode.adapter.OfflineItemAdapter
import com.didi.onehybrid.resource.UrlInputStream
import com.didichuxing.backend.DriverApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HybridWebTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun request(url: String, method: String = "GET") = WebResourceRequestImpl(object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = method
        override fun getRequestHeaders() = mapOf("Accept" to "*/*")
    })

    @Test
    fun requestWrapperParsesTheQueryAndToleratesNoRequest() {
        assertEquals(mapOf("oid" to "42", "from" to "a b"), request("https://h5.example/pay?oid=42&from=a%20b#top").getRequestQuery())
        assertNull(request("https://h5.example/pay").getRequestQuery())
        val none = WebResourceRequestImpl(null)
        assertNull(none.getUrl())
        assertFalse(none.isForMainFrame())
        assertNull(none.getRequestQuery())
    }

    @Test
    fun pageInterceptorsServeGetResourcesAndHitsAndMissesAreRecorded() {
        val served = object : IWebResourceResponse {}
        val interceptor = object : WebResourceInterceptor {
            override fun intercept(view: IWebView?, resourceRequest: IWebResourceRequest?) =
                if (resourceRequest?.getUrl().toString().endsWith(".js")) served else null
            override fun intercept(chain: WebResourceInterceptor.Chain) = null
        }
        val info = FusionRuntimeInfo()
        val item = ResourceCacheItem(FusionSettingSupervisor(listOf(interceptor)), info)
        assertSame(served, item.shouldInterceptRequest(null, request("https://h5.example/app.js")))
        assertNull(item.shouldInterceptRequest(null, request("https://h5.example/app.js", "POST")))
        assertNull(item.shouldInterceptRequest(null, request("file:///android_asset/app.js")))
        assertEquals(1, info.hits["https://h5.example/app.js"])
        assertEquals(1, info.misses["https://h5.example/app.js"])
        assertEquals(1, info.misses["file:///android_asset/app.js"])
    }

    @Test
    fun devModeListsShowTheirRows() {
        val parent = FrameLayout(app)
        val names = BundleNameAdapter(app, arrayListOf("pay", "home"))
        assertEquals("home", names.getView(1, null, parent).findViewById<TextView>(R.id.tv_bundle_name)!!.text)
        val item = OfflineItemAdapter.OfflineItem().apply { size = "12KB"; name = "app.js" }
        val row = OfflineItemAdapter(app, arrayListOf(item)).getView(0, null, parent) as android.view.ViewGroup
        assertEquals(app.getString(R.string.offline_size) + " :  12KB", (row.getChildAt(0) as TextView).text)
    }

    @Test
    fun urlStreamReadsAnOkBodyAndEndsAtOnceOnAnError() {
        val server = DriverApiServer.start(app)
        val body = UrlInputStream(server.baseUrl() + "dGetConfig/index", mapOf()).use { it.readBytes() }
        assertTrue(String(body).contains("\"errno\":0"))
        assertEquals(-1, UrlInputStream(server.baseUrl() + "noSuchOperation", null).read())
        server.stop()
    }
}
