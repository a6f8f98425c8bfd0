package com.didi.drn

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.core.DRNHeadlessJsTaskConfig
import com.didi.drn.core.container.DrnContainer
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.exception.DRNTimeOutException
import com.didi.drn.exception.ExceptionDistributionCenter
import com.didi.drn.exception.interceptor.ExceptionRequest
import com.didi.drn.lifecycle.DRNState
import com.didi.drn.trace.DRNTraceImpl
import com.didi.drn.util.DRNCountDownTimer
import com.didi.sdk.business.api.ApolloManager
import com.facebook.drn.api.ErrorViewDelegate
import com.facebook.react.ReactHost
import java.io.File
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DRNRuntimeTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Container stub: it counts reloads and hosts any error view in root, so tests can check what
     * was added.
     */
    class Page(context: Context) : DrnContainer {
        val root = FrameLayout(context)
        var reloads = 0
        var businessDelegate: DRNBusinessDelegate? = null
        override fun getDelegate() = businessDelegate
        override fun setDelegate(delegate: DRNBusinessDelegate) { businessDelegate = delegate }
        override fun getContainerState() = 1
        override fun setContainerState(state: Int) {}
        override fun attachReactNative(reactHost: ReactHost) {}
        override fun getReactHost(): ReactHost? = null
        override fun fetchArguments(drnInstanceInfo: DRNInstanceInfo, args: JSONObject?) {}
        override fun acquirePageInfo() = JSONObject()
        override fun reload(context: Context, reason: String): Boolean { reloads++; return true }
        override fun showErrorView(errorViewDelegate: ErrorViewDelegate) {
            // A click in the error view calls reload, which the reloads counter records.
            root.addView(errorViewDelegate.createContentView(root.context) { reload(root.context, "error view") })
        }
        override fun onResume(activity: Activity?) {}
        override fun onPause(activity: Activity?) {}
        override fun onDestroy(activity: Activity?) {}
    }

    @Test
    fun headlessTaskStartsOnceTheContextExistsAndOnlyFromTheUiThread() {
        DRNServiceManager.startTask(DRNHeadlessJsTaskConfig("SyncTask", null, "DRNBundles/drn-base@1.0.0.zip"))
        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to 5000 ms, idling the main looper each round so posted work can run. It
        // stops early once the start is logged.
        while (ShadowLog.getLogsForTag("DRNServiceManager").none { it.msg.contains("onHeadlessJsTaskStart") } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The task must have finished within the wait, not just started.
        assertTrue(ShadowLog.getLogsForTag("DRNServiceManager").any { it.msg.contains("onHeadlessJsTaskFinish") })

        var error: Throwable? = null
        // A start from a plain background thread must throw AssertionError. It is caught on that
        // thread and checked after join.
        Thread { try { DRNServiceManager.startTask(DRNHeadlessJsTaskConfig("T", null, "x")) } catch (e: Throwable) { error = e } }.apply { start(); join() }
        assertTrue(error is AssertionError)
    }

    @Test
    fun drnErrorTypesDecideWhetherTheErrorViewShows() {
        val page = Page(app)
        val custom = View(app)
        // The business delegate supplies its own error view in place of the default one.
        page.businessDelegate = object : DRNBusinessDelegate() {
            override val errorViewDelegate = object : ErrorViewDelegate {
                override fun createContentView(context: Context, onClick: () -> Any) = custom
            }
        }
        // A timeout error must show the error view, so the custom view becomes root's first child.
        ExceptionDistributionCenter.handleException(ExceptionRequest(DRNTimeOutException("bundle load timeout"), page, JSONObject()))
        assertEquals(custom, page.root.getChildAt(0))
    }

    @Test
    fun stateFanOutTimerAndTrace() {
        val events = mutableListOf<String>()
        DRNState.addAppObserver(object : DRNState.DRNAppStateListener {
            override fun onActive() { events += "active" }
            override fun onBackground() { events += "background" }
        })
        DRNState.addDRNContainerObserver(object : DRNState.DRNContainerStateListener {
            override fun onAppear() { events += "appear" }
            // This throw must not stop the remaining events: "background" still arrives after it.
            override fun onDisAppear() { throw IllegalStateException("gone") }
        })
        DRNState.onActive(); DRNState.onAppear(); DRNState.onDisAppear(); DRNState.onBackground()
        assertEquals(listOf("active", "appear", "background"), events)

        var finished = 0
        val timer = object : DRNCountDownTimer(3000) { override fun onFinish() { finished++ } }.start()
        // The timer is 3000 ms. Nothing fires at 2000 ms, and there is exactly one finish by 3500
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(0, finished)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(1, finished)
        // Restarted, then cancelled at once, so 5000 ms later the count stays 1.
        timer.start().cancel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        assertEquals(1, finished)

        // Toggles are read from this file and reloaded by refresh. drn_exp is allowed, so its
        // timeout 12 is returned. drn_off is not allowed, so the default 5 comes back despite its
        // 99.
        File(app.filesDir, "apollo/gulf_driver.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"drn_exp": {"allow": true, "params": {"timeout": 12}}, "drn_off": {"allow": false, "params": {"timeout": 99}}}""")
        ApolloManager.getInstance().refresh()
        assertEquals(12, DRNTraceImpl().getApolloExperimentIntValue("drn_exp", "timeout", 5))
        assertEquals(5, DRNTraceImpl().getApolloExperimentIntValue("drn_off", "timeout", 5))
        DRNTraceImpl().trace("drn_page_sw", mapOf("page" to "home"))
        // Events show up under the Omega log tag, with the name between spaces and params as
        // key=value.
        assertTrue(ShadowLog.getLogsForTag("Omega").any { " drn_page_sw " in it.msg && "page=home" in it.msg })
    }
}
