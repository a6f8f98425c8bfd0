package com.didi.sdk.foundation.passport

import android.os.Looper
import com.didi.sdk.business.api.UserInfoProvider
import com.didi.sdk.business.api.dipush.DmcDiPushApi
import com.didi.sdk.business.api.hundredninetyfiveanllmvjyu.PushConfig
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.api.LoginRelativeBiz
import com.didi.sdk.foundation.passport.model.ChildCompanyResponse
import com.didi.sdk.foundation.passport.model.LoginResponse
import com.didi.sdk.foundation.passport.model.NCheckIdStatusResponse
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didichuxing.backend.DriverApiServer
import com.didichuxing.backend.PassportOperations
import com.peltelin.driver.app.AppHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The sign-in requests and the push ticket after a kick-off against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PassportRequestsTest {

    private lateinit var server: DriverApiServer
    private val biz = LoginRelativeBiz()

    @Before
    fun setUp() {
        server = DriverApiServer.start(AppHolder.getApplication())
        server.addSession("d1", "tk1")
        UserInfoProvider.getInstance().setUserInfo(UserInfoProvider.UserInfo().apply { uid = "d1"; token = "tk1" })
    }

    @After
    fun tearDown() {
        UserInfoProvider.getInstance().setUserInfo(null)
        server.stop()
    }

    /**
     * Polls the main looper up to 10 s until either callback has stored a value.
     */
    private inline fun <reified T> await(send: (NetRequestCallback<T>) -> Unit): T {
        var outcome: Any? = null
        send(object : NetRequestCallback<T> {
            override fun onReceiveResponse(id: String?, result: T) { outcome = result }
            // Errno replies are also returned as T (their errno is read below), so both callback
            // paths end the wait.
            override fun onReceiveError(id: String?, response: BaseNetResponse?) { outcome = response }
        })
        val end = System.currentTimeMillis() + 10_000
        while (outcome == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        @Suppress("UNCHECKED_CAST")
        return outcome as T
    }

    @Test
    fun aSubCompanyTicketSignsInOnceAndAWrongIdCardIsSentToTheWeb() {
        val ticket = await<ChildCompanyResponse> { biz.dChangeTicket("c2", 1, it) }.data!!.ticket!!
        // Before any ID card is required, the check reports 0.
        assertEquals(0, await<NCheckIdStatusResponse> { biz.doCheckIdCardStatus(ticket, it) }.data!!.needIdCard)

        val login = await<LoginResponse> { biz.doLoginByTicket(ticket, null, it) }
        assertEquals("d1", login.data!!.uid)
        // A ticket signs in only once; reusing it gives ERRNO_UNKNOWN_TICKET.
        assertEquals(PassportOperations.ERRNO_UNKNOWN_TICKET, await<LoginResponse> { biz.doLoginByTicket(ticket, null, it) }.errno)

        // From here d1 must present ID card "110"; only a fresh ticket reflects this.
        PassportOperations.requireIdCard(server, "d1", "110")
        val second = await<ChildCompanyResponse> { biz.dChangeTicket("c2", 1, it) }.data!!.ticket!!
        assertEquals(1, await<NCheckIdStatusResponse> { biz.doCheckIdCardStatus(second, it) }.data!!.needIdCard)
        // A mismatched card number ("999") is refused with ERRNO_JUMP_WEB instead of signing in.
        assertEquals(LoginRelativeBiz.ERRNO_JUMP_WEB, await<LoginResponse> { biz.doLoginByTicket(second, "999", it) }.errno)
        // A null company id is refused as a bad parameter.
        assertEquals(PassportOperations.ERRNO_BAD_PARAM, await<ChildCompanyResponse> { biz.dChangeTicket(null, 1, it) }.errno)
    }

    private fun pushTicket(): String {
        var outcome: String? = null
        // Registers a new callback on every call, so each call observes only its own result.
        PushFlavorConfig.addPushOnKickOffError(object : PushConnStateListener.Callback {
            override fun onSuccess() { outcome = "ok" }
            override fun onError(code: Int) { outcome = "error $code" }
        })
        val end = System.currentTimeMillis() + 10_000
        while (outcome == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return outcome!!
    }

    @Test
    fun thePushTicketIsFetchedAfterAKickOffAndAnInternalErrorIsRetriedOnce() {
        DmcDiPushApi.getInstance().init(PushConfig.build { app(AppHolder.getApplication()); needHandleKickOffError(true) })
        assertEquals("ok", pushTicket())

        var calls = 0
        // Every attempt fails with 50000, and calls counts the attempts.
        server.addOperation("passport/login/v5/pushTicket") { _, _ -> calls++; throw DriverApiServer.ApiError(50000, "internal") }
        assertEquals("error 50000", pushTicket())
        // Two calls: the first attempt plus exactly one retry before the error reaches the
        // callback.
        assertEquals(2, calls)
    }
}
