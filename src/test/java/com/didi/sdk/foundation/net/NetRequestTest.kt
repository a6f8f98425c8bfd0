package com.didi.sdk.foundation.net

import android.os.Looper
import com.didi.sdk.business.api.UserInfoProvider
import com.didichuxing.backend.DriverApiServer
import com.peltelin.driver.app.AppHolder
import com.peltelin.driver.smartcall.SmartCallingBiz
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The request layer through a tree caller (the call-status upload of smart calling) against the
 * back-end stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class NetRequestTest {

    private lateinit var server: DriverApiServer

    @Before
    fun setUp() {
        server = DriverApiServer.start(AppHolder.getApplication())
        // The order belongs to d1, so the upload made as d1 is accepted.
        server.addSession("d1", "tk1")
        server.addOrder("o1", "d1")
        UserInfoProvider.getInstance().setUserInfo(UserInfoProvider.UserInfo().apply { uid = "d1"; token = "tk1" })
    }

    @After
    fun tearDown() {
        UserInfoProvider.getInstance().setUserInfo(null)
        server.stop()
    }

    @Test
    fun uploadReachesTheBackEndWithTheSessionAndItsReplyReachesTheCallback() {
        val reply = upload("o1")

        // errno 0 means the server accepted the upload.
        assertEquals(0, (reply as BaseNetResponse).errno)
        val record = server.callStatuses("o1").single()
        // The 2 passed to uploadCallStatus is stored as the string "2", alongside the uploader's
        // uid.
        assertEquals("2", record["status"])
        assertEquals("d1", record["uid"])
    }

    @Test
    fun aRefusalWithErrnoStillGoesToOnReceiveResponse() {
        // An unknown order still gets a normal reply with a nonzero errno, so callers must check
        // errno themselves.
        val reply = upload("o9") as BaseNetResponse

        assertEquals(DriverApiServer.ERRNO_UNKNOWN_ID, reply.errno)
        assertTrue(server.callStatuses("o9").isEmpty())
    }

    @Test
    fun aServerErrorGoesToOnReceiveError() {
        // An operation that throws makes the server answer 500, which goes to onReceiveError.
        server.addOperation("dUploadCallStatus") { _, _ -> throw IllegalStateException("down") }

        assertEquals(500, (upload("o1") as Failure).response.errno)
    }

    /**
     * Both callbacks carry a BaseNetResponse, so this wrapper marks which path was taken.
     */
    private class Failure(val response: BaseNetResponse)

    /** Uploads a call status for the order and waits for what the callback gets. */
    private fun upload(oid: String): Any {
        var outcome: Any? = null
        SmartCallingBiz.uploadCallStatus("p1", 1, 2, oid, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, result: BaseNetResponse) {
                outcome = result
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse) {
                outcome = Failure(response)
            }
        })
        val end = System.currentTimeMillis() + 10_000
        while (outcome == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return outcome!!
    }
}
