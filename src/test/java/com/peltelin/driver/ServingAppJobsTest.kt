package com.peltelin.driver

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.widget.FrameLayout
import com.didi.sdk.business.api.KVStorageServiceManager
import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.business.core.msg.api.hundredninetyfiveaxaehh.CardViewType
import com.didi.sdk.business.core.msg.api.hundredninetyfiveaxaehh.ICardFactory
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg
import com.didi.sdk.business.core.smartcall.api.SecurityCallManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.push.PushClient
import com.didichuxing.backend.DriverApiServer
import com.peltelin.driver.app.AppHolder
import com.peltelin.driver.message.HHCardFactory
import com.peltelin.driver.message.TTSInterceptor
import com.peltelin.driver.message.card.TextCard
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateUtil
import com.peltelin.driver.util.OrderTrackUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.didi.sdk.audiorecorder.AudioRecorder
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.splash.api.AdTrackHelper
import com.weltetor.didispeech.client.DriverSpeechServer
import java.util.concurrent.CopyOnWriteArrayList
import com.didi.sdk.business.api.ApolloManager
import com.peltelin.driver.order_serving.serving.util.ReqRetryManager
import com.peltelin.driver.util.WakeLockManager
import org.robolectric.shadows.ShadowPowerManager
import java.io.File

/**
 * The app-wide jobs of the serving part: the security call push, the message box's cards and TTS
 * gate, the order event tracking, the splash ad tracking, the voice assistant's audio pipe, the
 * screen wake lock and the retry counter.
 */
@RunWith(RobolectricTestRunner::class)
class ServingAppJobsTest {

    private lateinit var server: DriverApiServer
    private val app = AppHolder.getApplication()

    @Before
    fun setUp() {
        // The session, the order o1 owned by d1 and the user info below all use the same driver
        // and token.
        server = DriverApiServer.start(app)
        server.addSession("d1", "tk1")
        server.addOrder("o1", "d1")
        UserInfoProvider.getInstance().setUserInfo(UserInfoProvider.UserInfo().apply { uid = "d1"; token = "tk1" })
    }

    @After
    fun tearDown() {
        UserInfoProvider.getInstance().setUserInfo(null)
        // Reset so a call left in progress by one test cannot hold back dialing in the next.
        SecurityCallManager.getInstance().setCalling(false)
        server.stop()
    }

    /**
     * The message id comes from the order id, so repeated pushes for one order share it.
     */
    private fun pushSecurityCall(oid: String = "o1", phone: String = "13800000000") = PushClient.getClient().deliver(
        MsgType.kMsgTypeAppPushMessageReq.value, PushMessageType.kPushMessageTypeUnifyReq.value,
        UnifyReq.Builder().id(990005).msg_id("m-$oid")
            .msg_body("""{"phone_id":"$phone","phone_type":1,"oid":"$oid"}""").build().encode()
    )

    @Test
    fun aSecurityCallPushWithoutCallPermissionReportsItToTheServer() {
        pushSecurityCall()

        // No CALL_PHONE was granted, so instead of dialing the push ends in a status report for
        // o1. This polls for it for up to 10 s.
        val end = System.currentTimeMillis() + 10_000
        while (server.callStatuses("o1").isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("2", server.callStatuses("o1").single()["status"])
        assertFalse(SecurityCallManager.getInstance().isCalling())
    }

    @Test
    fun securityCallPushesForTwoOrdersEachDialOnceThePreviousCallEndedAndNoneBeforeIt() {
        // With CALL_PHONE granted a security call push dials instead of reporting.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val phone = { state: String ->
            app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state))
            shadowOf(Looper.getMainLooper()).idle()
        }

        pushSecurityCall()
        // The first push dials at once.
        val call = shadowOf(app).nextStartedActivity
        pushSecurityCall("o2", "13900000000")
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK)
        pushSecurityCall("o2", "13900000000")
        // While a call is in progress, from the first dial until the phone goes idle, no push for
        // o2 dials.
        assertNull(shadowOf(app).nextStartedActivity)
        // The phone going idle ends the call, so the next push dials.
        phone(TelephonyManager.EXTRA_STATE_IDLE)
        pushSecurityCall("o2", "13900000000")

        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:13800000000", call.data.toString())
        assertEquals("tel:13900000000", shadowOf(app).nextStartedActivity.data.toString())
        // A dialed call sends no status for its order.
        assertTrue(server.callStatuses("o1").isEmpty())
    }

    @Test
    fun theMessageBoxMakesACardPerViewTypeAndNoneForAnUnknownOne() {
        val callBack = object : ICardFactory.ViewHolderCallBack {
            override fun updateMsgCount(msgCount: UnReadMsgCountChangedMsg) {}
        }
        val parent = FrameLayout(app)

        assertTrue(HHCardFactory().createCard(parent, CardViewType.HOLDER_TYPE_TEXT, callBack) is TextCard)
        // A view type the factory does not know gives null rather than a card.
        assertNull(HHCardFactory().createCard(parent, 9, callBack))
    }

    @Test
    fun theMessageSpeechGateFollowsDutyAndListenMode() {
        val carStatus = KVStorageServiceManager.getInstance().getStorage("car_status")
        carStatus.put("off_duty", true)
        assertTrue(TTSInterceptor().isIntercepted(false))
        // The storage keeps off_duty, so this check runs with both flags set.
        carStatus.put("listen_mode", true)
        assertFalse(TTSInterceptor().isIntercepted(true))
    }

    @Test
    fun orderEventsCarryTheServingOrderUnlessTheCallerGaveOne() {
        // A serving order is logged with order_status=4.
        OrderCache.getInstance().currentOrder = NOrderInfo().apply { mOrderId = "o1"; mStatus = NOrderInfo.STATUS_SERVING }
        try {
            OrderTrackUtil.track("hh_test_order_ck")
            OrderTrackUtil.track("hh_test_given_ck", hashMapOf<String, Any>("order_id" to "o7"))
            EvaluateUtil.handleDriverOmega(2)
        } finally {
            OrderCache.getInstance().currentOrder = null
        }

        val logs = ShadowLog.getLogsForTag("Omega").map { it.msg }
        assertTrue(logs.single { "hh_test_order_ck" in it }.let { "order_id=o1" in it && "order_status=4" in it })
        assertTrue(logs.single { "hh_test_given_ck" in it }.let { "order_id=o7" in it })
        assertTrue(logs.single { "hh_driver_evaluate_option_ck" in it }.let { "option_state=0" in it })
    }

    @Test
    fun splashAdTracksArePostedAsGivenAndEmptyOnesSkipped() {
        val hits = CopyOnWriteArrayList<Map<String, String>>()
        server.addOperation("adTrack") { _, params -> hits.add(params); null }

        // The empty URL is skipped, and only the second one is requested.
        AdTrackHelper.doSendReq(arrayListOf("", server.baseUrl() + "adTrack?ad=a1"))

        val end = System.currentTimeMillis() + 10_000
        while (hits.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
        // The extra 200 ms gives a second request time to land, so the single-hit check would
        // catch it.
        Thread.sleep(200)
        assertEquals(listOf(mapOf("ad" to "a1")), hits.toList())
    }

    @Test
    fun theVoiceAssistantStreamsTheRecordingToTheSpeechServerUntilCancelled() {
        val speech = DriverSpeechServer.getInstance(app)
        var cancelled = false
        val task = VoiceAssistantHelper.createAssistantRecognizeTask(object : IAssistantRecognizeCallback {
            override fun onRecognizeCancel() {
                cancelled = true
            }
        })
        val before = speech.receivedBytes
        // Before the recorder starts no audio reaches the speech server. The 200 ms wait checks
        // that nothing was sent.
        VoiceAssistantHelper.performStartAsr(task, 0L, "p1", 1, 10, 1, null)
        Thread.sleep(200)
        assertEquals(before, speech.receivedBytes)
        AudioRecorder.getInstance().onMicPermissionGranted()
        AudioRecorder.getInstance().startRecord()
        try {
            val end = System.currentTimeMillis() + 10_000
            while (speech.receivedBytes < before + 6400 && System.currentTimeMillis() < end) Thread.sleep(10)
        } finally {
            // Stopped in finally so a timeout does not leave the recorder running.
            AudioRecorder.getInstance().stopRecord("o1")
        }
        assertTrue(speech.receivedBytes >= before + 6400)

        VoiceAssistantHelper.performCancelTask(task, true)
        assertTrue(cancelled)
    }

    @Test
    fun theWakeLockStaysHeldUntilEveryCallerReleasedIt() {
        val wake = WakeLockManager.getInstance()
        wake.acquireWakeLock(WakeLockManager.WAKE_FLAG_1)
        // The lock stays held while any of the flags is still acquired.
        wake.acquireWakeLock(WakeLockManager.WAKE_FLAG_2)
        wake.releaseWakeLock(WakeLockManager.WAKE_FLAG_1)
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)

        wake.releaseWakeLock(WakeLockManager.WAKE_FLAG_2)
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    @Test
    fun retriesAreAllowedOnlyUpToTheToggledMaximum() {
        val config = File(app.filesDir, "apollo").apply { mkdirs() }.resolve("gulf_driver.json")
        // The toggle is on and allows two retries.
        config.writeText("""{"hh_test_retry": {"allow": true, "params": {"retry_times": 2}}}""")
        ApolloManager.getInstance().refresh()
        val retries = ReqRetryManager("hh_test_retry", "retry_times")
        // Two retries pass and the third check fails. retryFinish resets the count.
        repeat(2) { assertTrue(retries.needRetry()); retries.retry() }
        assertFalse(retries.needRetry())
        retries.retryFinish()
        assertTrue(retries.needRetry())

        // With the toggle gone, no retry is allowed even after the count was reset.
        config.writeText("{}")
        ApolloManager.getInstance().refresh()
        assertFalse(retries.needRetry())
    }
}
